package app.location3

/**
 * The built [app.geofencing.GeofenceController], under the name that ConcreteLocationManager gives
 * it.
 */
typealias LocationScheduler = app.geofencing.GeofenceController

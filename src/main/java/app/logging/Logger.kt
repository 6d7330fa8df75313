package app.logging

/**
 * The built [geofence.GeofenceLogger], under the name that ConcreteDeferredCommandService gives
 * it.
 */
typealias Logger = geofence.GeofenceLogger

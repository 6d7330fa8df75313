package app.geofence

/**
 * The geofence service as the analytics' lazy supplier resolves it from the container: the bound
 * [app.geofencing.GeofenceController] is it.
 */
interface GeofenceService

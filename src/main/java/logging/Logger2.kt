package logging

/** The built [geofence.GeofenceLogger], under the name that CarrierCondition gives it. */
typealias Logger2 = geofence.GeofenceLogger

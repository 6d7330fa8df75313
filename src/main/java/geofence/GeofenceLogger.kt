package geofence

import levels.Severity

/**
 * The program's logger as its services see it.
 */
interface GeofenceLogger {
    fun log(severity: Severity, message: String, tag: String?, throwable: Throwable?)
}

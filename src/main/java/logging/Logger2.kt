package logging

import geofence.GeofenceLogger

/** Logging under the name the local storage's readers give it: [app.log.log]. */
object Logger2 {
    /** Logs [message] (formatted with [args]) at [priority], in android.util.Log's priority order. */
    @JvmStatic
    fun log(logger: GeofenceLogger, message: String, throwable: Throwable?, args: Array<Any?>, priority: Int) =
        app.log.log(logger, message, throwable, args, priority)
}

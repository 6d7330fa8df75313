package logging

import app.log.logWarning
import geofence.GeofenceLogger

/** Logging under the name the local storage's readers and the screens give it: [app.log.log] and its helpers. */
object Logger2 {
    /** Logs [message] (formatted with [args]) at [priority], in android.util.Log's priority order. */
    @JvmStatic
    fun log(logger: GeofenceLogger, message: String, throwable: Throwable?, args: Array<Any?>, priority: Int) =
        app.log.log(logger, message, throwable, args, priority)

    /** [app.log.logError], formatted with [args]. */
    @JvmStatic
    fun logError(logger: GeofenceLogger, message: String, throwable: Throwable?, args: Array<Any?>, mask: Int) =
        app.log.logError(logger, message, throwable, args, mask)

    @JvmStatic
    fun logWarning(logger: GeofenceLogger, message: String, throwable: Throwable?) = logger.logWarning(message, throwable)
}

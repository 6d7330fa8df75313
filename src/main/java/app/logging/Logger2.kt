package app.logging

import app.log.logError as logErrorMessage
import geofence.GeofenceLogger

/** Logging under the name the screens give it. */
object Logger2 {
    /** Logs [message] as an error of [logger], with [throwable] when there is one. */
    fun error(logger: GeofenceLogger, message: String, throwable: Throwable?) = logger.logErrorMessage(message, throwable)
}

package app.logging

import geofence.GeofenceLogger
import app.log.logError as logErrorMessage

/** Logs [message] as an error. */
fun GeofenceLogger.logError(message: String) = logErrorMessage(message)

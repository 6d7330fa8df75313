@file:JvmName("Logger2")

package app.log

import geofence.GeofenceLogger
import levels.Severity

/*
 * Logging helpers. The Java forms take the message's format arguments and the mask of the
 * arguments the caller left at their defaults.
 */

fun GeofenceLogger.logError(message: String, throwable: Throwable? = null) = log(Severity.ERROR, message, null, throwable)

fun GeofenceLogger.logError(message: String, tag: String?, throwable: Throwable?) = log(Severity.ERROR, message, tag, throwable)

fun GeofenceLogger.logWarning(message: String, throwable: Throwable? = null) = log(Severity.WARN, message, null, throwable)

fun GeofenceLogger.logInfo(message: String) = log(Severity.INFO, message, null, null)

fun GeofenceLogger.logDebug(message: String) = log(Severity.DEBUG, message, null, null)

fun logError(logger: GeofenceLogger, message: String, throwable: Throwable?, args: Array<Any?>, mask: Int) =
    logger.log(Severity.ERROR, format(message, args), null, throwable)

fun logMessage(logger: GeofenceLogger, message: String, throwable: Throwable?, args: Array<Any?>, mask: Int) =
    logger.log(Severity.DEBUG, format(message, args), null, throwable)

private fun format(message: String, args: Array<Any?>) = if (args.isEmpty()) message else message.format(*args)

/** Logs [message] (formatted with [args]) at [priority], in android.util.Log's priority order. */
fun log(logger: GeofenceLogger, message: String, throwable: Throwable?, args: Array<Any?>, priority: Int) =
    logger.log(Severity.values().firstOrNull { it.priority == priority } ?: Severity.DEBUG, format(message, args), null, throwable)

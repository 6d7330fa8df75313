package app.log

import geofence.GeofenceLogger
import levels.Severity

/**
 * The program's logger: every line goes to each installed tree.
 */
class CompositeLogger : GeofenceLogger {
    val trees: MutableList<LogTree> = ArrayList()

    override fun log(severity: Severity, message: String, tag: String?, throwable: Throwable?) {
        val current = synchronized(trees) { trees.toList() }
        for (tree in current) tree.log(severity, message, tag, throwable)
    }

    /** Logs [message] as an error. */
    fun error(message: String) = log(Severity.ERROR, message, null, null)
}

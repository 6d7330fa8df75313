package app.log

import levels.Severity

/**
 * One destination of log lines.
 */
interface LogTree {
    fun log(severity: Severity, message: String, tag: String?, throwable: Throwable?)
}

/*
 * Each line goes to android.util.Log at its severity's priority, tagged "Kiba" without a tag, with
 * any throwable's stack trace appended.
 */
package app.log.trees

import android.util.Log
import levels.Severity

/**
 * Writes to the platform log.
 */
class DefaultLogTree : AppLogTree() {
    override fun log(severity: Severity, message: String, tag: String?, throwable: Throwable?) {
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(severity.priority, tag ?: "Kiba", text)
    }
}

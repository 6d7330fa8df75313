/*
 * Forwards each log call to the crash reporter. The message, prefixed by its tag, is queued with
 * the time elapsed since the reporter core started, and any throwable is queued as a separate
 * exception record.
 */
package app.logging;

import core.CrashCore;
import core.LogExceptionTask;
import core.LogMessageTask;

import crash.CrashReporter;

import levels.Severity;

import java.util.Collections;
import java.util.Map;

import app.log.trees.AppLogTree;

public final class RemoteLogTree extends AppLogTree {
    @Override
    public final void log(Severity severity, String message, String tag, Throwable throwable) {
        CrashReporter reporter = CrashReporter.getInstance();
        // Severity is not used. The tag is joined to the message with no separator, and a null tag
        // counts as empty.
        String text = (tag == null ? "" : tag).concat(message);
        CrashCore core = reporter.core;
        long elapsed = System.currentTimeMillis() - core.startTime;
        core.workers.common.submit(new LogMessageTask(core, elapsed, text));
        if (throwable != null) {
            CrashReporter exceptionReporter = CrashReporter.getInstance();
            // The exception is sent with no extra keys.
            Map map = Collections.emptyMap();
            CrashCore exceptionCore = exceptionReporter.core;
            exceptionCore.workers.common.submit(new LogExceptionTask(exceptionCore, throwable, map));
        }
    }
}

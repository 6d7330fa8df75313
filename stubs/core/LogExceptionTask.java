// Stand-in for the Firebase crash reporter's non-fatal task (not served): records the exception.
package core;

import java.util.Map;

public final class LogExceptionTask implements Runnable {
    private final CrashCore core;
    private final Throwable throwable;

    public LogExceptionTask(CrashCore core, Throwable throwable, Map<String, String> keys) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        synchronized (core.nonFatals) {
            core.nonFatals.add(throwable);
        }
    }
}

// Stand-in for the Firebase crash reporter's log task (not served): appends one timestamped line.
package core;

public final class LogMessageTask implements Runnable {
    private final CrashCore core;
    private final long elapsed;
    private final String message;

    public LogMessageTask(CrashCore core, long elapsed, String message) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (core.log) {
            core.log.add(elapsed + " " + message);
        }
    }
}

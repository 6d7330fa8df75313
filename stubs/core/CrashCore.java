// Stand-in for the Firebase crash reporter's core (not served): the log it keeps, the non-fatal
// exceptions it records and the worker that writes them.
package core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final List<String> log = new ArrayList<>();
    public final List<Throwable> nonFatals = new ArrayList<>();

    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crash-reporter");
            thread.setDaemon(true);
            return thread;
        });
    }
}

// Stands for WorkManager's Processor under its obfuscated name, as the default kind of the R8-merged
// app.badges3.BackgroundTask reads it when a work finishes: its lock, the worker wrappers it runs by
// work spec id, and the listeners told of each finished work. The served library keeps these
// private and runs its own processor; nothing hands this one to the task.
package s2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class n_2 {
    public static final String l = "Processor";

    public final Object k = new Object();
    public final List<b_2> j = new ArrayList<>();
    private final Map<String, V_2> running = new HashMap<>();

    /** The wrapper running the work spec [workSpecId], if any. */
    public V_2 c(String workSpecId) {
        return running.get(workSpecId);
    }

    /** Forgets the wrapper of the work spec [workSpecId]. */
    public void b(String workSpecId) {
        running.remove(workSpecId);
    }
}

// Stand-in for the Firebase crash reporter (not served): keeps its log and non-fatal exceptions
// in memory, written by its worker thread.
package crash;

import com.google.firebase.FirebaseApp;
import core.CrashCore;

public final class CrashReporter {
    private static CrashReporter instance;
    public final CrashCore core = new CrashCore();

    public static synchronized CrashReporter getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new CrashReporter();
        return instance;
    }
}

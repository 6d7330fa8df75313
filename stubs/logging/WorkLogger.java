// Stands for androidx.work.Logger (its current logger) under the name the decompiled code gives it.
package logging;

import androidx.work.Logger;

public final class WorkLogger {
    private WorkLogger() {}

    public static Logger get() {
        return Logger.get();
    }
}

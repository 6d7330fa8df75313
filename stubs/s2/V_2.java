// Stands for WorkManager's WorkerWrapper under its obfuscated name in the decompiled code: the work
// spec it runs.
package s2;

import androidx.work.impl.model.WorkSpec;

public final class V_2 {
    public final WorkSpec a;

    public V_2(WorkSpec workSpec) {
        this.a = workSpec;
    }
}

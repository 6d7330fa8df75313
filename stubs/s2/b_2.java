// Stands for WorkManager's ExecutionListener under its obfuscated name in the decompiled code: told
// of each finished work, and whether it is to be rescheduled.
package s2;

import A2.p_2;

public interface b_2 {
    void a(p_2 id, boolean needsReschedule);
}

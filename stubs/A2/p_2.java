// Stands for WorkManager's WorkGenerationalId under its obfuscated name in the decompiled code: the
// id of the work spec (the generation is not read).
package A2;

public final class p_2 {
    public final String a;

    public p_2(String workSpecId) {
        this.a = workSpecId;
    }
}

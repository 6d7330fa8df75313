// Stands for kotlin.LazyThreadSafetyMode under the name the decompiled code gives it: the mode it
// reads.
package core;

public final class LazyThreadSafetyMode {
    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;

    private LazyThreadSafetyMode() {}
}

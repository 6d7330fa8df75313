// Stands for kotlin.jvm.internal.Intrinsics under the name the decompiled code gives it in this
// package: its parameter check.
package Tc;

public final class Intrinsics {
    private Intrinsics() {}

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}

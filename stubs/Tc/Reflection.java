// Stands for kotlin.jvm.internal.Reflection under the name the decompiled code gives it in this
// package: its factory field.
package Tc;

public final class Reflection {
    public static final I_2 factory = H_2.a;

    private Reflection() {}
}

// Stands for kotlin.jvm.internal.Reflection under its obfuscated name in the decompiled code: its
// factory field.
package Tc;

public final class H_2 {
    public static final I_2 a = new I_2();

    private H_2() {}
}

// Stands for kotlin.math's constants holder under its obfuscated name in the decompiled code: the
// natural logarithm of 2, by which log2 divides.
package Vc;

public final class a_2 {
    public static final double a = Math.log(2.0);

    private a_2() {}
}

// Stands for kotlin.math.MathKt (its roundToInt) under its obfuscated name in the decompiled code.
package Vc;

import kotlin.math.MathKt;

public final class b_2 {
    private b_2() {}

    public static int a(float value) {
        return MathKt.roundToInt(value);
    }
}

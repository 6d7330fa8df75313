// Stands for kotlin.ranges.RangesKt under its obfuscated name in the decompiled code.
package Zc;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class e_2 {
    private e_2() {}

    public static float L(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static int P(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IntRange S(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }
}

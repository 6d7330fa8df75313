// Stands for Kotlin's kotlin.jvm.functions.Function2 under its obfuscated name in the decompiled code:
// n(p0, p1) is its invoke.
package Sc;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2 {
    Object n(Object p0, Object p1);

    @Override
    default Object invoke(Object p0, Object p1) {
        return n(p0, p1);
    }
}

// Stands for Kotlin's kotlin.jvm.functions.Function3 under its obfuscated name in the decompiled code:
// e(p0, p1, p2) is its invoke.
package Sc;

import kotlin.jvm.functions.Function3;

public interface q_2 extends Function3 {
    Object e(Object p0, Object p1, Object p2);

    @Override
    default Object invoke(Object p0, Object p1, Object p2) {
        return e(p0, p1, p2);
    }
}

// Stands for Kotlin's kotlin.jvm.functions.Function1 under its obfuscated name in the decompiled code:
// f(p0) is its invoke.
package Sc;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {
    Object f(Object p0);

    @Override
    default Object invoke(Object p0) {
        return f(p0);
    }
}

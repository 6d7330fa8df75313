// Stands for Kotlin's kotlin.jvm.functions.Function0 under its obfuscated name in the decompiled code:
// a() is its invoke.
package Sc;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}

// Stands for kotlinx.coroutines.CoroutineScopeKt (its CoroutineScope builder) under its obfuscated
// name in the decompiled code.
package oe;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class C_2 {
    private C_2() {}

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}

// Stands for kotlinx.coroutines.CoroutineContextKt (its newCoroutineContext) under its obfuscated
// name in the decompiled code.
package oe;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class w_2 {
    private w_2() {}

    public static CoroutineContext b(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }
}

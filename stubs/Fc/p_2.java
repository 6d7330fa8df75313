// Stands for kotlin.ResultKt (its throwOnFailure) under its obfuscated name in the decompiled code.
package Fc;

import kotlin.ResultKt;

public final class p_2 {
    private p_2() {}

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

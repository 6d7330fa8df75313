// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons under its obfuscated name in the
// decompiled code: the marker a suspending call returns when it suspends.
package Kc;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {}
}

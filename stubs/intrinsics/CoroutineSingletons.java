// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons under the name the decompiled code
// gives it: the marker a suspending call returns when it suspends.
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {}
}

// Stands for kotlinx.coroutines.flow.SharedFlowKt under its obfuscated name in the decompiled code:
// a shared flow that keeps its latest value for new collectors, the MutableSharedFlow builder and
// the library's no-value marker.
package re;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.internal.Symbol;

public final class e0_2 {
    public static final Symbol a = SharedFlowKt.NO_VALUE;

    private e0_2() {}

    public static <T> MutableSharedFlow<T> b(int defaults) {
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }

    public static <T> MutableSharedFlow<T> a(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }
}

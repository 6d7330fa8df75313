// Stands for kotlinx.coroutines.flow.SharedFlowKt under its obfuscated name in the decompiled code:
// a shared flow that keeps its latest value for new collectors.
package re;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class e0_2 {
    private e0_2() {}

    public static <T> MutableSharedFlow<T> b(int defaults) {
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }
}

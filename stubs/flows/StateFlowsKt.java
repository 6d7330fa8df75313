// Stands for kotlinx.coroutines.flow.SharedFlowKt under the name the decompiled code gives it: a
// shared flow that keeps its latest value for new collectors, as re.e0_2.b builds it.
package flows;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StateFlowsKt {
    private StateFlowsKt() {}

    public static <T> MutableSharedFlow<T> StateFlow(int defaults) {
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }
}

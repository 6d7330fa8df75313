// Stands for helpers that R8 merged under this obfuscated name in the decompiled code:
// kotlinx.coroutines.flow.FlowKt's flowOn and Compose's invalid-applier error.
package M6;

import androidx.compose.runtime.ComposablesKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class V_2 {
    private V_2() {}

    public static <T> Flow<T> t(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static void y() {
        ComposablesKt.invalidApplier();
    }
}

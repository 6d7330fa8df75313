// Stands for kotlinx.coroutines' callbackFlow (FlowKt) under the name the permission code calls.
package app.common;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class Flows {
    private Flows() {}

    public static <T> Flow<T> create(Function2 block) {
        return FlowKt.callbackFlow(block);
    }
}

// Stands for kotlinx.coroutines.flow.internal.CombineKt (its combineInternal) under the name the
// decompiled code gives it, which takes the arguments in reverse order.
package flowinternal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class FlowCombiner {
    private FlowCombiner() {}

    public static Object combine(Continuation continuation, Function0 arrayFactory, Function3 transform, FlowCollector collector, Flow[] flows) {
        return CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation);
    }
}

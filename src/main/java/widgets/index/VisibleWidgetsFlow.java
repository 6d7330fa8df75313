package widgets.index;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * A collection's widgets shown now, in their order, once each has told its visibility (kind 0 of
 * the R8-merged CombinedWidgetFlow): the latest value of each widget's flow, gathered in the array
 * WidgetInfoArrayFactory makes, is passed on without the widgets that are hidden (null).
 */
public final class VisibleWidgetsFlow implements Flow {
    public final Flow[] flows;

    public VisibleWidgetsFlow(Flow[] flows) {
        this.flows = flows;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return CombineKt.combineInternal(collector, this.flows, new WidgetInfoArrayFactory(this.flows), new CollectShown(), continuation);
    }

    /**
     * Emits one set of the widgets' latest values, the hidden ones left out.
     */
    static final class CollectShown implements Function3<FlowCollector, WidgetCollectionConfiguration.Instance.WidgetInfo[], Continuation<? super Unit>, Object> {
        @Override
        public Object invoke(FlowCollector collector, WidgetCollectionConfiguration.Instance.WidgetInfo[] values, Continuation<? super Unit> continuation) {
            return AuthorizedCombineContinuationKt.collectAuthorizedCombine(collector, values, continuation);
        }
    }
}

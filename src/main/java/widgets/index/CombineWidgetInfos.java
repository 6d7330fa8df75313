package widgets.index;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The transform of CombinedWidgetFlow's kind 0: emits one set of the widgets' latest values, the
 * hidden ones (null) left out.
 */
public final class CombineWidgetInfos implements Function3<FlowCollector, WidgetCollectionConfiguration.Instance.WidgetInfo[], Continuation<? super Unit>, Object> {
    public CombineWidgetInfos(int arity, Continuation<?> completion) {
    }

    @Override
    public Object invoke(FlowCollector collector, WidgetCollectionConfiguration.Instance.WidgetInfo[] values, Continuation<? super Unit> continuation) {
        return AuthorizedCombineContinuationKt.collectAuthorizedCombine(collector, values, continuation);
    }
}

/*
 * Combines several flows into one through FlowCombiner.combine each time a downstream collector
 * collects. Kind 0 gathers WidgetInfo values with WidgetInfoArrayFactory and CombineWidgetInfos,
 * and any other kind gathers tab bar items with the matching factory and combiner.
 * WidgetInfoArrayFactory is built from the same flows array, so its arrays have one slot per flow;
 * three flows give three-slot arrays.
 */
package widgets.index;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import flowinternal.FlowCombiner;

import intrinsics.CoroutineSingletons;

import tabbar2.CombineTabBarItems;
import tabbar.TabBarItemsArrayFactory;

public final class CombinedWidgetFlow implements Flow {
    public final int kind;
    public final Flow[] flows;

    public CombinedWidgetFlow(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Flow[] flows = this.flows;
                Object combine = FlowCombiner.combine(
                        continuation,
                        new WidgetInfoArrayFactory(flows),
                        new CombineWidgetInfos(3, null),
                        flowCollector,
                        flows
                );
                // The suspended marker is passed up unchanged so the caller suspends, and a
                // completed combine yields Unit.
                if (combine == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combine;
                }
                return Unit.INSTANCE;
            default:
                Flow[] flows2 = this.flows;
                Object combine2 = FlowCombiner.combine(
                        continuation,
                        new TabBarItemsArrayFactory(flows2),
                        new CombineTabBarItems(3, null),
                        flowCollector,
                        flows2
                );
                if (combine2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combine2;
                }
                return Unit.INSTANCE;
        }
    }
}

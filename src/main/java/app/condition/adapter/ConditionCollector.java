/*
 * Wraps an upstream Flow so that collecting it routes every upstream value through a collector
 * chosen by kind and built with the stored condition data. Kind 0 wraps the downstream collector
 * in a PerformersFlowCollector, with the data cast to performers data. Any other kind uses a
 * MappedFlowCollector with notification permission data. Data of the wrong type for the kind fails
 * with ClassCastException only when collect runs.
 */
package app.condition.adapter;

import Fc.D_2;

import kotlin.coroutines.Continuation;

import conditions.ConditionParameter;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;
import com.allevan.event.performers.conditions.IsInMyPerformersCondition;

import notification.flow.MappedFlowCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConditionCollector implements Flow {

    public final int kind;


    public final Flow upstream;
    public final ConditionParameter data;

    public ConditionCollector(Flow upstream, ConditionParameter data, int kind) {
        this.kind=kind;
        this.upstream=upstream;
        this.data=data;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind){
            case 0:
            {
                PerformersFlowCollector mapped = new PerformersFlowCollector<>(collector, (IsInMyPerformersCondition.MyPerformersData) this.data);
                Object o = this.upstream.collect(mapped, continuation);
                // The suspension marker is returned unchanged so the caller suspends. Any
                // completed result is replaced by D_2.a.
                return o != Kc.a_2.COROUTINE_SUSPENDED ? D_2.a : o;
            }
            default:
            {
                MappedFlowCollector mapped = new MappedFlowCollector<>(collector, (NotificationPermissionCondition.NotificationPermissionConditionData) this.data);
                Object o = this.upstream.collect(mapped, continuation);
                return o != Kc.a_2.COROUTINE_SUSPENDED ? D_2.a : o;
            }
        }
    }
}

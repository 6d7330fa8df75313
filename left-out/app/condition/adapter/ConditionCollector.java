package app.condition.adapter;

import Fc.D_2;

import Jc.d_2;

import app.condition.ConditionParameter;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;
import com.allevan.event.performers.conditions.IsInMyPerformersCondition;

import notification.flow.MappedFlowCollector;

import re.h_2;
import re.i;

/**
 * Runs the upstream flow through a collector chosen by kind: 0 is the performers condition, and
 * any other value is notification permission.
 */
public final class ConditionCollector implements h_2 {

    public final int kind;


    public final h_2 upstream;
    public final ConditionParameter data;

    public ConditionCollector(h_2 upstream, ConditionParameter data, int kind) {
        this.kind=kind;
        this.upstream=upstream;
        this.data=data;
    }

    @Override
    public final Object c(i collector, d_2 continuation) {
        switch (this.kind){
            case 0:
            {
                // data must be MyPerformersData for kind 0, or the cast throws ClassCastException.
                PerformersFlowCollector mapped = new PerformersFlowCollector<>(collector, (IsInMyPerformersCondition.MyPerformersData) this.data);
                Object o = this.upstream.c(mapped, continuation);
                // The suspension marker passes through so the caller can resume; any finished
                // result is replaced by D_2.a.
                return o != Kc.a_2.COROUTINE_SUSPENDED ? D_2.a : o;
            }
            default:
            {
                MappedFlowCollector mapped = new MappedFlowCollector<>(collector, (NotificationPermissionCondition.NotificationPermissionConditionData) this.data);
                Object o = this.upstream.c(mapped, continuation);
                return o != Kc.a_2.COROUTINE_SUSPENDED ? D_2.a : o;
            }
        }
    }
}

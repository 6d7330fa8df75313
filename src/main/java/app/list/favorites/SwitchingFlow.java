/*
 * Adapts an upstream flow by wrapping the downstream collector in one of three collectors picked
 * by kind: 0 uses RegisterResult, 1 uses ScheduleSetupMapper, and any other value uses L_2. Each
 * call to collect builds a new wrapper instance, so separate collections do not share one
 * collector object.
 */
package app.list.favorites;

import Fc.Unit;

import kotlin.coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import app.schedule2.ScheduleSetupMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import re.L_2;

public final class SwitchingFlow implements Flow {
    public final int kind;
    public final Flow upstream;

    public SwitchingFlow(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Flow flow = this.upstream;
        switch (i) {
            case 0:
                RegisterResult registerResult = new RegisterResult(flowCollector);
                Object objCollect = flow.collect(registerResult, continuation);
                // The suspension marker is returned as is so the caller suspends; any other result
                // means upstream completed, which is reported as Unit.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                ScheduleSetupMapper scheduleSetupMapper = new ScheduleSetupMapper(flowCollector);
                Object objCollect2 = flow.collect(scheduleSetupMapper, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            default:
                L_2 collector = new L_2(flowCollector);
                Object objCollect3 = flow.collect(collector, continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
        }
    }
}

/*
 * Adapts an upstream flow by wrapping each downstream collector in a kind-specific collector and
 * collecting upstream into it. Kind 0 wraps with ConvertingCollector and reports completion. Any
 * other kind subscribes to a SharedFlow through ScheduleSpecialMapper.
 */
package app.list.favorites;

import Fc.Unit;

import kotlin.coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import app.schedule2.ScheduleSpecialMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class ConvertingFlow implements Flow {
    /**
     * Selects the branch in collect and is fixed at construction, so one instance always takes the
     * same path.
     */
    public final int kind;
    public final Flow upstream;

    public ConvertingFlow(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        int i = this.kind;
        Flow flow = this.upstream;
        switch (i) {
            case 0:
                ConvertingCollector convertingCollector = new ConvertingCollector(downstream);
                Object objCollect = flow.collect(convertingCollector, continuation);
                // The suspension marker is passed back as is so the caller suspends; any other
                // result means upstream finished, and Unit signals completion.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            default:
                // Kinds other than 0 require upstream to be a SharedFlow. Any other flow throws
                // ClassCastException here.
                ScheduleSpecialMapper scheduleSpecialMapper = new ScheduleSpecialMapper(downstream);
                ((SharedFlow) flow).collect(scheduleSpecialMapper, continuation);
                // Collecting a SharedFlow never completes normally, so the suspension marker is
                // returned without looking at the call's result.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}

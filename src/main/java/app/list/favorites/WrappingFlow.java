/*
 * Delegates collection to the upstream flow through a new wrapper around the downstream collector
 * each time collect runs. The result follows the coroutine convention: the suspension marker is
 * passed back untouched so the caller suspends, and otherwise Unit reports that upstream
 * completed.
 */
package app.list.favorites;

import Fc.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.schedule2.ListViewMapper;
import app.schedule2.TimelineViewMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow whose kind picks the collector wrapped around the downstream: 0 uses ListViewMapper,
 * anything else uses TimelineViewMapper.
 */
public final class WrappingFlow implements Flow {
    /**
     * Fixed per instance, so every collection of one flow takes the same branch.
     */
    public final int kind;
    public final Flow upstream;

    public WrappingFlow(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Flow flow = this.upstream;
        switch (i) {
            case 0:
                ListViewMapper wrappingCollector = new ListViewMapper(flowCollector);
                Object objCollect = flow.collect(wrappingCollector, continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            default:
                // Every kind other than 0, negative values included, lands here.
                TimelineViewMapper timelineViewMapper = new TimelineViewMapper(flowCollector);
                Object objCollect2 = flow.collect(timelineViewMapper, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
        }
    }
}

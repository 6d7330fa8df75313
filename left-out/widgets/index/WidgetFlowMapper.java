/*
 * Adapts an upstream Flow by wrapping each downstream collector before collecting upstream, and
 * kind chooses the wrapper. Kinds 0 and 1 pair the collector with a MetadataSource, through
 * AuthorizedWidgetsFlow or AuthorizedFlowCollector. The second constructor fixes kind 2, which
 * sends values through a TransformingCollector that applies the given transform. Each branch
 * passes the coroutine-suspended marker up unchanged so the caller suspends, and returns Unit once
 * upstream collection finishes.
 */
package widgets.index;

import base.Unit;

import collect.ResultHolder;

import coroutines.Continuation;

import coroutines.jvm.SuspendLambda;

import flow.Flow;
import flow.FlowCollector;
import flow.TransformingCollector;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import metadata.flow.MetadataSource;

import tabbar2.AuthorizedFlowCollector;

public final class WidgetFlowMapper implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object source;

    public WidgetFlowMapper(Flow upstream, MetadataSource metadataSource, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.source = metadataSource;
    }

    /**
     * Kind is fixed at 2, so collect takes its default branch, the only one that reads source as a
     * transform.
     */
    public WidgetFlowMapper(Function2 transform, Flow upstream) {
        this.kind = 2;
        this.upstream = upstream;
        this.source = (SuspendLambda) transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Object collect = upstream.collect(
                        new AuthorizedWidgetsFlow(flowCollector, (MetadataSource) source),
                        continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                AuthorizedFlowCollector authorizedFlowCollector = new AuthorizedFlowCollector(flowCollector, (MetadataSource) source);
                Object collect2 = upstream.collect(authorizedFlowCollector, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                // Each collect call gets its own ResultHolder, which is handed to the
                // TransformingCollector.
                ResultHolder resultHolder = new ResultHolder();
                TransformingCollector transformingCollector =
                        new TransformingCollector(resultHolder, flowCollector, (Function2) source);
                Object collect3 = upstream.collect(transformingCollector, continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
        }
    }
}

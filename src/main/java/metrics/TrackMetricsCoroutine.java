/*
 * Coroutine body that delivers one tracked event to every listener of an AggregateMetricsService.
 * create copies the captured service and event into a new instance bound to the given
 * continuation. invoke builds that instance and runs it at once. invokeSuspend walks the service's
 * listener list and lets the event contribute itself to each provider. It has no suspension point,
 * so it completes in a single pass.
 */
package metrics;

import app.analytics.EventContributor;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.tracking.AnalyticsProvider;

@DebugMetadata(c = "com.allevan.core.metrics.service.ConcreteAggregateMetricsService$track$1", f = "AggregateMetricsService.kt", l = {}, m = "invokeSuspend")
public final class TrackMetricsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AggregateMetricsService $metrics;
    // Despite the names, $metrics holds the service and $this_track holds the event.
    public final EventContributor $this_track;

    public TrackMetricsCoroutine(AggregateMetricsService aggregateMetricsService, EventContributor eventProperty, Continuation continuation) {
        super(2, continuation);
        this.$metrics = aggregateMetricsService;
        this.$this_track = eventProperty;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start keeps each run's continuation separate from this one.
        return new TrackMetricsCoroutine(this.$metrics, this.$this_track, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((TrackMetricsCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any listener is touched.
        ResultKt.throwOnFailure(obj);
        // Reads the listener list directly, where onForeground and onBackground go through v_2.I
        // first.
        Iterator it = this.$metrics.listeners.iterator();
        while (it.hasNext()) {
            AnalyticsProvider provider = (AnalyticsProvider) it.next();
            EventContributor eventProperty = this.$this_track;
            // A null event skips every provider silently. track rejects null before building this
            // coroutine.
            if (eventProperty != null) {
                eventProperty.contribute(provider);
            }
        }
        return Unit.INSTANCE;
    }
}

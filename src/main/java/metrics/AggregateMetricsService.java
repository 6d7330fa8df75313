/*
 * Fans metrics out to a list of listeners, each cast to AnalyticsProvider. Foreground and
 * background calls reach every element within the call itself. track wraps the event in a
 * TrackMetricsCoroutine handed to j0_2.A with the service's scope, and that coroutine iterates the
 * same list.
 */
package metrics;

import Gc.v_2;

import app.analytics.EventContributor;
import app.base2.MainActivityBase;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.tracking.AnalyticsProvider;

import kotlinx.coroutines.CoroutineScope;

public final class AggregateMetricsService implements MetricsListener {
    /**
     * Every element must be an AnalyticsProvider; any other type throws ClassCastException on the
     * casts below.
     */
    public final ArrayList listeners;
    public final CoroutineScope scope;

    public AggregateMetricsService(ArrayList listeners, CoroutineScope scope) {
        this.listeners = listeners;
        this.scope = scope;
    }

    /**
     * The activity argument is not passed on; providers get a no-argument call.
     */
    @Override
    public final void onForeground(MainActivityBase activity) {
        // Iterates v_2.I(listeners), not the list itself.
        Iterator it = v_2.I(this.listeners).iterator();
        while (it.hasNext()) {
            ((AnalyticsProvider) it.next()).onForeground();
        }
    }

    @Override
    public final void onBackground(MainActivityBase activity) {
        Iterator it = v_2.I(this.listeners).iterator();
        while (it.hasNext()) {
            ((AnalyticsProvider) it.next()).onBackground();
        }
    }

    @Override
    public final void track(EventContributor metrics) {
        // A null event throws here, before any coroutine is created.
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // Launches the tracking coroutine on the service's scope.
        j0_2.A(this.scope, null, null, new TrackMetricsCoroutine(this, metrics, null), 3);
    }
}

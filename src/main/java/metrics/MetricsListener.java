/*
 * Contract for receiving app foreground and background changes and tracked events;
 * AggregateMetricsService implements it.
 */
package metrics;

import app.analytics.EventContributor;
import app.base2.MainActivityBase;

public interface MetricsListener {
    void onForeground(MainActivityBase activity);
    void onBackground(MainActivityBase activity);
    void track(EventContributor eventProperty);
}

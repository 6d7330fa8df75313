package app.analytics;

import app.tracking.AnalyticsProvider;

/**
 * An object that can contribute one or several analytics events.
 */
public interface EventContributor {
    /**
     * Call this method to contribute one or several events to the specified provider.
     */
    void contribute(AnalyticsProvider provider);
}

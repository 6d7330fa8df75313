package app.analytics.keys;

import app.analytics.EventParameter;

/**
 * Event parameters that the events of several screens share.
 */
public final class AnalyticsKeys {
    private static final EventParameter SCREEN_NAME = new EventParameter("screen_name");

    private AnalyticsKeys() {}

    /** The screen an event happened on. */
    public static EventParameter screenName(EventParameter.Companion companion) {
        return SCREEN_NAME;
    }
}

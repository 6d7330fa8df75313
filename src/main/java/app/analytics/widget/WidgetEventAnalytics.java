/*
 * Analytics event value that pairs an EventName with a parameter map. contribute forwards both
 * fields unchanged to AnalyticsProvider.logEvent. Equality checks both fields. copy$default builds
 * a new instance that always reuses the original event name.
 */
package app.analytics.widget;

import Tc.m_2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.tracking.AnalyticsProvider;

import java.util.HashMap;
import java.util.Map;

public final class WidgetEventAnalytics implements EventContributor {
    public final Map<EventParameter, String> analytics;
    public final EventName eventName;

    public WidgetEventAnalytics(EventName eventName, Map<EventParameter, String> map) {
        this.eventName = eventName;
        this.analytics = map;
    }

    // Bit 2 of the mask keeps the current analytics instead of the given map.
    public static WidgetEventAnalytics copy$default(WidgetEventAnalytics widgetEventAnalytics, HashMap hashMap, int i) {
        EventName eventName = widgetEventAnalytics.eventName;
        Map map = hashMap;
        // When this mask bit is set, the hashMap argument is ignored entirely. When it is clear,
        // the passed map is used as given.
        if ((i & 2) != 0) {
            map = widgetEventAnalytics.analytics;
        }
        widgetEventAnalytics.getClass();
        return new WidgetEventAnalytics(eventName, map);
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        m_2.e(provider, "provider");
        provider.logEvent(this.eventName, this.analytics);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetEventAnalytics)) {
            return false;
        }
        WidgetEventAnalytics widgetEventAnalytics = (WidgetEventAnalytics) obj;
        return m_2.a(this.eventName, widgetEventAnalytics.eventName) && m_2.a(this.analytics, widgetEventAnalytics.analytics);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the name string's hash plus the map's hash. For
        // example, a name hash of 10 and a map hash of 3 give 313.
        return this.analytics.hashCode() + (this.eventName.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WidgetEventAnalytics(eventName=" + this.eventName + ", analytics=" + this.analytics + ")";
    }
}

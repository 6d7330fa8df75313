/*
 * Factory on EventName.Companion that returns a new EventName for widget_collection/widget_tap on
 * every call.
 */
package app.analytics2;

import Tc.m_2;

import app.analytics.EventName;

public final class WidgetTapAnalyticsKt {
    public static final EventName widgetTapEvent(EventName.Companion eventNameCompanion) {
        m_2.e(eventNameCompanion, "<this>");
        return new EventName("widget_collection/widget_tap");
    }
}

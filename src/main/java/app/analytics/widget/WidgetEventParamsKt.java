/*
 * Builds the parameter map for widget analytics events. The category (under itemName) and the
 * screen name are always present, while the item id and the data are added only when non-null.
 */
package app.analytics.widget;

import Tc.m_2;

import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.analytics.keys.AnalyticsKeys;

import java.util.LinkedHashMap;

public final class WidgetEventParamsKt {
    public static final LinkedHashMap widgetParams(String str, String str2, String str3, String str4) {
        m_2.e(str, "widgetCategory");
        m_2.e(str3, "screenName");
        // A LinkedHashMap keeps insertion order, so the entries come out as name, screen, then id
        // and data when present.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        EventParameter.Companion companion = EventParameter.Companion;
        linkedHashMap.put(EventParameters.itemName(companion), str);
        linkedHashMap.put(AnalyticsKeys.screenName(companion), str3);
        if (str2 != null) {
            linkedHashMap.put(EventParameters.itemId(companion), str2);
        }
        if (str4 != null) {
            linkedHashMap.put(EventParameters.data(companion), str4);
        }
        return linkedHashMap;
    }
}

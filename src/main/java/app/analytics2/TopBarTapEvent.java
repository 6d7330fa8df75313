/*
 * Analytics event for a top bar button tap that carries an optional item name. contribute logs
 * top_bar/button_tap and adds an item-id parameter only when the name is non-null. A null name
 * therefore logs the event with an empty map. equals, hashCode and toString all rest on that
 * single nullable field.
 */
package app.analytics2;

import Tc.m_2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.tracking.AnalyticsProvider;
import text.StringBuilderUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TopBarTapEvent implements EventContributor {
    public final String itemName;

    public TopBarTapEvent(String str) {
        this.itemName = str;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        m_2.e(provider, "provider");
        EventName eventName = new EventName("top_bar/button_tap");
        Map<EventParameter, String> linkedHashMap = new LinkedHashMap<>();
        String str = this.itemName;
        if (str != null) {
            linkedHashMap.put(EventParameters.itemId(EventParameter.Companion), str);
        }
        provider.logEvent(eventName, linkedHashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBarTapEvent)) {
            return false;
        }
        return m_2.a(this.itemName, ((TopBarTapEvent) obj).itemName);
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 0 rather than calling hashCode on null, so events without a name
        // can still be hashed.
        String str = this.itemName;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concat(new StringBuilder("TopBarTapEvent(itemName="), this.itemName, ")");
    }
}

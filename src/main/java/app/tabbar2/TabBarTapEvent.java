/*
 * Holds the tapped item's name and, when asked to contribute, logs one event named tab_bar/tab_tap
 * whose only parameter maps the item id key to that name. Equality, hash and text form depend on
 * the name alone, so two events for the same item are equal.
 */
package app.tabbar2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.tracking.AnalyticsProvider;

/** Analytics event for tapping an item on the tab bar. */
public final class TabBarTapEvent implements EventContributor {
    public final String itemName;

    public TabBarTapEvent(String itemName) {
        // The name is checked at construction, so contribute, equals and hashCode can rely on it
        // being non-null.
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.itemName = itemName;
    }

    @Override
    public void contribute(AnalyticsProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        provider.logEvent(new EventName("tab_bar/tab_tap"), MapsKt.mapOf(new Pair<>(
            EventParameters.itemId(EventParameter.Companion),
            this.itemName)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabBarTapEvent)) return false;
        TabBarTapEvent that = (TabBarTapEvent) o;
        return this.itemName.equals(that.itemName);
    }

    @Override
    public int hashCode() {
        return this.itemName.hashCode();
    }

    @Override
    public String toString() {
        return "TabBarTapEvent(itemName=" + this.itemName + ")";
    }
}

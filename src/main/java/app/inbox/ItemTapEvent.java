/*
 * Analytics event for a tap on an inbox item. It stores the screen name and item id, and on
 * contribute it logs an "inbox/item_tap" event carrying both.
 */
package app.inbox;

import Gc.K_2;

import Tc.m_2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.analytics.keys.AnalyticsKeys;

import java.util.Map;

import app.tracking.AnalyticsProvider;

public final class ItemTapEvent implements EventContributor {

    public final String screenName;
    public final String itemId;

    public ItemTapEvent(String screenName, String itemId) {
        m_2.e(itemId, "itemId");
        this.screenName = screenName;
        this.itemId = itemId;
    }

    @Override
    public final void contribute(AnalyticsProvider analyticsProvider) {
        m_2.e(analyticsProvider, "provider");
        // Two pairs go into the parameter map, keyed by the shared screen-name and item-id
        // parameter keys; e.g. screenName "Inbox" and itemId "42" give screenName→"Inbox" and
        // itemId→"42".
        Map params = K_2.E(new kotlin.Pair[]{new kotlin.Pair<>(AnalyticsKeys.screenName(EventParameter.Companion), this.screenName), new kotlin.Pair<>(EventParameters.itemId(EventParameter.Companion), this.itemId)});
        analyticsProvider.logEvent(new EventName("inbox/item_tap"), params);
    }
}

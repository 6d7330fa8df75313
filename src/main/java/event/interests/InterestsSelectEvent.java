/*
 * Logs the choice of one interest in the interests picker. contribute sends
 * interests_picker/select to the given provider with the item's name, the item's id and the screen
 * name, using the shared parameter keys from EventParameters and AnalyticsKeys.
 */
package event.interests;

import kotlin.Pair;

import Gc.K_2;

import app.analytics.EventContributor;

import app.analytics.EventName;

import app.analytics.EventParameter;

import app.analytics.EventParameters;

import app.analytics.keys.AnalyticsKeys;

import app.tracking.AnalyticsProvider;

public final class InterestsSelectEvent implements EventContributor {
    public final String itemName;
    public final String itemId;
    public final String screenName;

    public InterestsSelectEvent(String itemName, String itemId, String screenName) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        EventName name = new EventName("interests_picker/select");
        Pair[] pairs = new Pair[3];
        EventParameter.Companion companion = EventParameter.Companion;
        // The first such call anywhere builds the shared item name parameter, and later calls
        // reuse it.
        EventParameter itemNameParameter = EventParameters.itemName(companion);
        pairs[0] = new Pair<>(itemNameParameter, itemName);
        EventParameter itemIdParameter = EventParameters.itemId(companion);
        pairs[1] = new Pair<>(itemIdParameter, itemId);
        EventParameter screenNameParameter = AnalyticsKeys.screenName(companion);
        pairs[2] = new Pair<>(screenNameParameter, screenName);
        // The three pairs keep the order name, id, screen; null field values are passed along
        // unchanged.
        provider.logEvent(name, K_2.E(pairs));
    }
}

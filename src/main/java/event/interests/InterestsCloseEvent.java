/*
 * Logs the closing of the interests picker. contribute sends interests_picker/close to the given
 * provider with two parameters, the selected items and the screen name. The selected items are
 * turned into text through the ItemNameFormatter held by the event.
 */
package event.interests;

import kotlin.Pair;

import Gc.K_2;
import Gc.z_2;

import app.analytics.EventContributor;

import app.analytics.EventName;

import app.analytics.EventParameter;

import app.analytics.keys.AnalyticsKeys;

import app.tracking.AnalyticsProvider;

import app.util.ItemNameFormatter;

import java.util.ArrayList;

public final class InterestsCloseEvent implements EventContributor {
    public final ItemNameFormatter source;
    public final ArrayList selectedItems;
    public final String screenName;

    public InterestsCloseEvent(ItemNameFormatter source, ArrayList selectedItems, String screenName) {
        this.source = source;
        this.selectedItems = selectedItems;
        this.screenName = screenName;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        Pair[] pairs = new Pair[2];
        // The lambda turns an item into text with the held formatter, and the result becomes the
        // first parameter's value.
        String selected = z_2.Z(this.selectedItems, ", ", null, null, item -> source.format(item), 30);
        EventName name = new EventName("interests_picker/close");
        // Built inline rather than taken from the shared keys, so its name is exactly
        // selectedItems.
        EventParameter selectedItemsParameter = new EventParameter("selectedItems");
        pairs[0] = new Pair<>(selectedItemsParameter, selected);
        EventParameter screenNameParameter = AnalyticsKeys.screenName(EventParameter.Companion);
        pairs[1] = new Pair<>(screenNameParameter, screenName);
        // Both slots are filled before the array is passed on; a null screenName is passed as it
        // is.
        provider.logEvent(name, K_2.E(pairs));
    }
}

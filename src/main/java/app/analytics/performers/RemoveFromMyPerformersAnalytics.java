/*
 * Builds one analytics event, named "my_performers/remove", from a screen name, an item id and an
 * optional item name, and hands it to an AnalyticsProvider. The constructor rejects a null screen
 * name or id. contribute packs the three stored values into a parameter map and logs it under that
 * name. equals, hashCode and toString treat the three fields as the object's value, so two
 * instances with equal fields compare equal and hash alike.
 */
package app.analytics.performers;

import kotlin.Pair;

import Gc.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.analytics.keys.AnalyticsKeys;
import app.tracking.AnalyticsProvider;
import app.builders.StringBuilderUtils;
import hashing.HashUtils;

import java.util.Map;

public final class RemoveFromMyPerformersAnalytics implements EventContributor {
    public final String screenName;
    public final String itemName;
    public final String itemId;

    public RemoveFromMyPerformersAnalytics(String screenName, String itemId, String itemName) {
        // Only screenName and itemId are checked here, so itemName may be null; equals, hashCode
        // and toString all allow for that.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Three pairs in a fixed order: the screen name, then itemId under the data key, then
        // itemName under the itemId key.
        Pair[] pairArr = new Pair[3];
        EventParameter.Companion companion = EventParameter.Companion;
        pairArr[0] = new Pair(AnalyticsKeys.screenName(companion), this.screenName);
        pairArr[1] = new Pair(EventParameters.data(companion), this.itemId);
        pairArr[2] = new Pair(EventParameters.itemId(companion), this.itemName);
        Map params = MapsKt.E(pairArr);
        Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
        EventName componentName = new EventName("my_performers/remove");
        provider.logEvent(componentName, params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveFromMyPerformersAnalytics)) {
            return false;
        }
        RemoveFromMyPerformersAnalytics removeFromMyPerformersAnalytics = (RemoveFromMyPerformersAnalytics) obj;
        // Intrinsics.areEqual is null-safe, so two instances whose itemName is null on both sides
        // still count as equal.
        if (!Intrinsics.areEqual(this.screenName, removeFromMyPerformersAnalytics.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, removeFromMyPerformersAnalytics.itemId)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemName, removeFromMyPerformersAnalytics.itemName);
    }

    @Override
    public final int hashCode() {
        // A null itemName adds 0; the rest comes from the screen name's hash times 31, combined
        // with itemId by HashUtils.combine, matching equals field for field.
        return (this.itemName == null ? 0 : this.itemName.hashCode()) + HashUtils.combine(this.itemId, this.screenName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoveFromMyPerformersAnalytics(screenName=");
        sb.append(this.screenName);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", itemName=");
        // The item name may be null here and is passed on as is, together with the closing ")".
        return StringBuilderUtils.finish(sb, this.itemName, ")");
    }
}

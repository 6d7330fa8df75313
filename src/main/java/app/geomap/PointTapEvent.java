/*
 * Analytics contributor for a tap on a geo map point. It logs one event named geo_map/point_tap
 * carrying three parameters built from the values given at construction.
 */
package app.geomap;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.analytics.keys.AnalyticsKeys;
import app.tracking.AnalyticsProvider;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PointTapEvent implements EventContributor {
    public final String itemId;
    public final String itemName;
    public final String screenName;

    /**
     * All three values are checked non-null here, so every logged parameter has a value.
     */
    public PointTapEvent(String itemName, String itemId, String screenName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }

    @Override
    public void contribute(AnalyticsProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // A new parameter map is built on each contribute call, so the same instance can be logged
        // more than once.
        Map parameters = Gc.K_2.E(new Pair[]{new Pair(EventParameters.itemId(EventParameter.Companion), this.itemName), new Pair(EventParameters.data(EventParameter.Companion), this.itemId), new Pair(AnalyticsKeys.screenName(EventParameter.Companion), this.screenName)});
        Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
        provider.logEvent(new EventName("geo_map/point_tap"), parameters);
    }
}

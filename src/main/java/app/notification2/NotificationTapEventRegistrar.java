package app.notification2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;

import collect.Intrinsics;

import collections.Maps;

import kotlin.Pair;

import app.tracking.AnalyticsProvider;

import java.util.Map;

/**
 * Adds a notification tap event to the analytics provider.
 */
public final class NotificationTapEventRegistrar implements EventContributor {

    public final String route;

    public NotificationTapEventRegistrar(String route) {
        this.route = route;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        EventParameter parameter = EventParameters.data(EventParameter.Companion);
        // A single-entry map from the data parameter (item_category) to the route. For example,
        // route "home" gives {item_category: "home"} on the "notification/tap" event.
        Map routeMap = Maps.mapOf(new Pair<>(parameter, route));
        provider.logEvent(new EventName("notification/tap"), routeMap);
    }
}

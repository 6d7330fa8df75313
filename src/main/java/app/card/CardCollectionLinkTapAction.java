/*
 * Handles a tap on a link in the card collection widget. It navigates from the fragment to the
 * tapped route, then reports a "widget_collection/link_tap" event through the metrics listener.
 * The event parameters combine the card collection widget type, the item name and id from the
 * tap's analytics, and the widget id captured at construction.
 */
package app.card;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;

import app.widgets3.WidgetType;

import collect.Intrinsics;

import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters;

import functions.Function2;

import kotlin.Unit;

import metrics.MetricsListener;

import androidx.fragment.app.Fragment;

public final class CardCollectionLinkTapAction implements Function2 {

    public final RouteNavigator router;

    public final Fragment context;
    public final MetricsListener tracker;
    public final String widgetId;

    public CardCollectionLinkTapAction(RouteNavigator router, Fragment context, MetricsListener tracker, String widgetId) {
        this.router = router;
        this.context = context;
        this.tracker = tracker;
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object name, Object params) {
        String str;
        WidgetEventAnalytics event;
        String routeLink = (String) name;
        CardCollectionWidgetParameters.Analytics analytics = (CardCollectionWidgetParameters.Analytics) params;
        // Both the route and the analytics must be non-null; a null fails here, before any
        // navigation or tracking happens.
        Intrinsics.checkNotNullParameter(routeLink, "routeLink");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        // Navigation runs before tracking, so if navigate throws, no event is sent.
        this.router.navigate(this.context, routeLink);
        EventName name2 = new EventName("widget_collection/link_tap");
        WidgetType.Companion.getClass();
        String widgetType = WidgetType.CARD_COLLECTION;

        String itemId = analytics.itemId;

        str = this.widgetId;
        event = new WidgetEventAnalytics(name2, WidgetEventParamsKt.widgetParams(widgetType, analytics.itemName, str, itemId));
        this.tracker.track(event);

        return Unit.INSTANCE;
    }
}

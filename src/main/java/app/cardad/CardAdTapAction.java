/*
 * Runs when a card ad is tapped. It records an ad_tap widget event with the card_ad_widget
 * category, the item name and id from the parameters' analytics and the screen name. It then
 * navigates from the origin fragment to the destination link through the view's RouteController.
 * CardAdContent remembers one instance per set of inputs and passes it to ImageCard as the click
 * handler.
 */
package app.cardad;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;

import collect.Intrinsics;

import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import metrics.MetricsListener;

public final class CardAdTapAction implements Function0 {

    public final CardAdView view;
    public final CardAdWidgetLayoutParameters parameters;
    public final String screenName;
    public final String destination;
    public final Fragment origin;

    public CardAdTapAction(CardAdView view, CardAdWidgetLayoutParameters parameters, String screenName, String destination, Fragment origin) {
        this.view = view;
        this.parameters = parameters;
        this.screenName = screenName;
        this.destination = destination;
        this.origin = origin;
    }

    @Override
    public final Object invoke() {
        // Reading the service through the view resolves its lazy metrics service on first use.
        MetricsListener metricsService = CardAdView.metricsServiceOf(this.view);

        Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
        EventName affect = new EventName("ad_tap");

        LinkedHashMap widgetParams = WidgetEventParamsKt.widgetParams("card_ad_widget", this.parameters.analytics.itemName,
                screenName, this.parameters.analytics.itemId);

        metricsService.track(new WidgetEventAnalytics(affect, widgetParams));

        this.view.getRouteController().navigate(this.origin, this.destination);

        return Unit.INSTANCE;
    }

}

/*
 * Handles a tap on a card ad. It first records an `ad_tap` event tagged `card_ad_widget` with the
 * item's name, placement and id. It then asks the navigator to open the stored link string, passed
 * as `routeId`, together with the destination state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import Tc.m_2;

import app.analytics.EventName;

import com.allevan.interfacekit.navigation.route.Navigator;
import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters;

import metrics.MetricsListener;

import app.list.ui.ListScreenState;

import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;

public final class CardAdTapAction implements Sc.a_2 {
    public final CardAdWidgetLayoutParameters parameters;
    public final String placement;
    public final MetricsListener tracker;
    public final Navigator navigator;
    public final String routeId;
    public final ListScreenState destination;

    public CardAdTapAction(MetricsListener tracker, CardAdWidgetLayoutParameters parameters, String placement, Navigator navigator, String routeId, ListScreenState destination) {
        this.tracker = tracker;
        this.parameters = parameters;
        this.placement = placement;
        this.navigator = navigator;
        this.routeId = routeId;
        this.destination = destination;
    }

    @Override // Sc.a_2
    public final Object a() {
        m_2.e(EventName.Companion, "<this>");
        // Tracking runs before `openLink`, so the tap is recorded even if navigation leaves the
        // screen.
        this.tracker.track(new WidgetEventAnalytics(new EventName("ad_tap"), WidgetEventParamsKt.widgetParams("card_ad_widget", this.parameters.analytics.itemName, this.placement, this.parameters.analytics.itemId)));
        this.navigator.openLink(this.destination, this.routeId);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a tap on an image widget. It records a generic widget tap event tagged `image_widget`
 * with the item name and placement; no item id is passed. It then navigates to the widget's route
 * with the destination state. Tracking always runs before navigation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.EventName;

import com.allevan.interfacekit.navigation.route.Navigator;
import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters;

import metrics.MetricsListener;

import app.list.ui.ListScreenState;

import app.analytics2.WidgetTapAnalyticsKt;

import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;

public final class ImageTapAction implements Function0 {
    public final ImageWidgetParameters parameters;
    public final String placement;
    public final MetricsListener tracker;
    public final Navigator navigator;
    public final Route route;
    public final ListScreenState destination;

    public ImageTapAction(MetricsListener tracker, ImageWidgetParameters parameters, String placement, Navigator navigator, Route route, ListScreenState destination) {
        this.tracker = tracker;
        this.parameters = parameters;
        this.placement = placement;
        this.navigator = navigator;
        this.route = route;
        this.destination = destination;
    }

    @Override // Sc.a_2
    public final Object invoke() {
        // Unlike the card ad, this event passes null for the item id and builds its name through
        // `widgetTapEvent`.
        this.tracker.track(new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), WidgetEventParamsKt.widgetParams("image_widget", this.parameters.analytics.getItemName(), this.placement, null)));
        this.navigator.navigate(this.route, this.destination);
        return Unit.INSTANCE;
    }
}

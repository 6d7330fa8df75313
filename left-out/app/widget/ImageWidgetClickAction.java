/*
 * Tap handler created by FullWidthImageComposable. a() first reports a widget tap event tagged
 * "image_widget", with the widget's analytics id and the analytics source. It then navigates to
 * the stored route, passing the list screen state.
 */
package app.widget;

import Fc.D_2;

import Sc.a_2;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;
import app.analytics2.WidgetTapAnalyticsKt;
import app.list.ui.ListScreenState;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.navigation.route.RouteController;
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

import metrics.MetricsListener;

public final class ImageWidgetClickAction implements a_2 {
    public final MetricsListener metricsListener;
    public final FullWidthImageWidgetParameters params;
    public final String analyticsSource;
    public final RouteController routeController;
    public final Route route;
    public final ListScreenState screenState;

    public ImageWidgetClickAction(MetricsListener metricsListener, FullWidthImageWidgetParameters fullWidthImageWidgetParameters, String str, RouteController routeController, Route route, ListScreenState listScreenState) {
        this.metricsListener = metricsListener;
        this.params = fullWidthImageWidgetParameters;
        this.analyticsSource = str;
        this.routeController = routeController;
        this.route = route;
        this.screenState = listScreenState;
    }

    @Override
    public final Object a() {
        // Tracking runs before navigation, so the tap is recorded even if navigate throws.
        this.metricsListener.track(new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), WidgetEventParamsKt.widgetParams("image_widget", this.params.analytics.id, this.analyticsSource, null)));
        // The route is fixed at construction. If params.onTap changes, the composable creates a
        // new action rather than this one re-reading the parameters.
        this.routeController.navigate(this.route, this.screenState);
        return D_2.a;
    }
}

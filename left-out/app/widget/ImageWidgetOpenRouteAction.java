/*
 * Tap handler created by FullWidthImageRouteContent. It reports the same tap event as
 * ImageWidgetClickAction. The metrics service and route controller, however, are read from the
 * FullWidthImageWidget when the tap happens, and navigation uses the k_2 host instead of a list
 * screen state.
 */
package app.widget;

import Fc.D_2;

import M1.k_2;

import Sc.a_2;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics.widget.WidgetEventParamsKt;
import app.analytics2.WidgetTapAnalyticsKt;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

public final class ImageWidgetOpenRouteAction implements a_2 {
    public final FullWidthImageWidget widget;
    public final FullWidthImageWidgetParameters params;
    public final String analyticsSource;
    public final Route route;
    public final k_2 host;

    public ImageWidgetOpenRouteAction(FullWidthImageWidget fullWidthImageWidget, FullWidthImageWidgetParameters fullWidthImageWidgetParameters, String str, Route route, k_2 host) {
        this.widget = fullWidthImageWidget;
        this.params = fullWidthImageWidgetParameters;
        this.analyticsSource = str;
        this.route = route;
        this.host = host;
    }

    @Override
    public final Object a() {
        FullWidthImageWidget fullWidthImageWidget = this.widget;
        // The fourth widgetParams argument is null here, as in ImageWidgetClickAction, so both tap
        // paths report the same fields.
        FullWidthImageWidget.access$getMetricsService(fullWidthImageWidget).track(new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), WidgetEventParamsKt.widgetParams("image_widget", this.params.analytics.id, this.analyticsSource, null)));
        fullWidthImageWidget.getRouteController().navigate(this.route, this.host);
        return D_2.a;
    }
}

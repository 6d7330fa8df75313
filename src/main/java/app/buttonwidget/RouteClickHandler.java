/*
 * Builds a click callback from a WidgetHost, the button parameters, a page id and an origin
 * fragment. Each tap first sends a widget-tap event with attributes from the host, then asks the
 * host's route controller to navigate to the parameters' route from the origin.
 */
package app.buttonwidget;

import android.view.View;

import app.analytics.EventName;
import app.analytics.widget.WidgetEventAnalytics;
import app.analytics2.WidgetTapAnalyticsKt;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.widgets.initializer.ButtonWidgetParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.di.locator.ServiceLocator;

import tracking.TrackKt;

/**
 * Handles a tap on a button: records the widget-tap analytics event and navigates
 * to the button's [Route] through the widget's route controller.
 */
public final class RouteClickHandler implements Function1 {

    public final WidgetHost host;
    public final ButtonWidgetParameters parameters;
    public final String pageId;
    public final Fragment origin;

    public RouteClickHandler(WidgetHost host, ButtonWidgetParameters parameters, String pageId, Fragment origin) {
        this.host = host;
        this.parameters = parameters;
        this.pageId = pageId;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tapped view must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Tracking runs before the route and origin checks, so a tap is recorded even when a null
        // route or origin then throws.
        TrackKt.track(ServiceLocator.container(), new WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), this.host.eventAttributes(this.parameters, this.pageId)));
        Route route = this.parameters.route;
        Intrinsics.checkNotNullParameter(route, "route");
        Fragment origin = this.origin;
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.host.getRouteController().navigate(route, origin);
        return Unit.INSTANCE;
    }
}

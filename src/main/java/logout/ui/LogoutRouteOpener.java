/*
 * Deferred navigation action: it captures a feature, a route and a fragment, and when invoked asks
 * the feature's route controller to navigate from that fragment to the route's link, returning
 * Unit.
 */
package logout.ui;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.widgets.initializer.DebugInfoWidgetParameters;

import kotlin.jvm.functions.Function0;

public final class LogoutRouteOpener implements Function0 {
    public final Feature feature;
    public final DebugInfoWidgetParameters.MorseRoute route;
    public final Fragment navigationOptions;

    public LogoutRouteOpener(Feature feature, DebugInfoWidgetParameters.MorseRoute route, Fragment navigationOptions) {
        this.feature = feature;
        this.route = route;
        this.navigationOptions = navigationOptions;
    }

    @Override
    public final Object invoke() {
        // The controller and route link are read at invoke time, not when the opener is built.
        feature.getRouteController().navigate(navigationOptions, route.getRouteLink());
        return Unit.INSTANCE;
    }
}

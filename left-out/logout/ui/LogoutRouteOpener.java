package logout.ui;

import kotlin.Unit;

import layouts.Layout2;

import com.allevan.interfacekit.widgets.initializer.DebugInfoWidgetParameters;

import kotlin.jvm.functions.Function0;

/**
 * Deferred navigation callback. Each call sends the captured route link and options to the
 * feature's route controller, so repeated calls navigate repeatedly.
 */
public final class LogoutRouteOpener implements Function0 {
    public final Feature feature;
    public final DebugInfoWidgetParameters.MorseRoute route;
    public final Layout2 navigationOptions;

    public LogoutRouteOpener(Feature feature, DebugInfoWidgetParameters.MorseRoute route, Layout2 navigationOptions) {
        this.feature = feature;
        this.route = route;
        this.navigationOptions = navigationOptions;
    }

    @Override
    public final Object invoke() {
        com.allevan.interfacekit.navigation.route.RouteController.DefaultImpls.navigate(feature.getRouteController(), route.routeLink, navigationOptions);
        // Function0 requires an object result, so Unit is returned.
        return Unit.INSTANCE;
    }
}

/*
 * Provides a base widget view that resolves a RouteNavigator from the service locator container
 * and hands navigation requests to it. The constructor only builds the Lazy wrapper, whose
 * function runs the container lookup. navigateTo and getRouteController both read the navigator
 * through that same Lazy.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import collect.Intrinsics;
import collect.Reflection;
import parsing.DateParser;
import conditions.ConditionParameter;
import app.locale.LocaleSettings;
import app.widget.core.AbstractWidgetView;
import app.di.locator.ServiceLocator;
import app.di.binding.BindingParams;
import com.allevan.interfacekit.navigation.route.RouteNavigator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.Arrays;

/**
 * A view with access to the route controller.
 *
 * @param <T> The view's arguments type.
 */
public abstract class RouteAwareView<T extends ConditionParameter<T>> extends AbstractWidgetView<T> {

    /**
     * Holds the RouteNavigator supplier; it is final and read only through getValue.
     */
    public final Lazy routeControllerLazy;

    public RouteAwareView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Intrinsics.checkNotNullParameter(context, "context");

        // The container, the empty argument array and the Unit options are captured here. The
        // lookup then uses the container obtained at construction, even if it runs later.
        final LocaleSettings localeSettings = ServiceLocator.container();
        final Object[] args = new Object[0];
        final Unit unit = Unit.INSTANCE;
        this.routeControllerLazy = j0_2.C(new Function0() {
            @Override
            public final Object invoke() {
                KClass dependentType = Reflection.factory.getOrCreateKotlinClass(RouteNavigator.class);
                BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, args.length));
                return DateParser.unwrap(localeSettings.get(dependentType, unit, bindingParams));
            }
        });
    }

    /**
     * Navigates to a route.
     */
    public final void navigateTo(Fragment origin, String routeLink) {
        // Both arguments are checked before the Lazy is read, so a null argument fails without
        // resolving the navigator.
        Intrinsics.checkNotNullParameter(routeLink, "routeLink");
        Intrinsics.checkNotNullParameter(origin, "origin");

        RouteNavigator routeController = (RouteNavigator) this.routeControllerLazy.getValue();
        routeController.navigate(origin, routeLink);
    }

    public final RouteNavigator getRouteController() {
        return (RouteNavigator) this.routeControllerLazy.getValue();
    }
}

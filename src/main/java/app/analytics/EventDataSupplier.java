/*
 * Returns from a() one of three values, picked by the kind fixed at construction: a new uri event
 * parameter for 0, a GeofenceService resolved from the service locator's container for 1, and the
 * default theme's primary accent color for any other kind. Nothing is cached here, so kind 1 asks
 * the container again on each call.
 */
package app.analytics;

import app.util.DateParser;

import Fc.D_2;

import Tc.H_2;

import app.di.locator.ServiceLocator;

import app.geofence.GeofenceService;

import com.allevan.interfacekit.color.ThemeColors;

import java.util.Arrays;

import app.di.binding.BindingParams;
import app.di.container.DefaultContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Lazy initializer; {@link #kind} selects which value is produced.
 */
public final class EventDataSupplier implements Sc.a_2 {
    public final int kind;

    public EventDataSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return new EventParameter("uri");
            case 1:
                {
                    // Resolves the geofence service from the dependency scope
                    DefaultContainer scope = ServiceLocator.container();
                    Object[] args = new Object[0];
                    Unit qualifier = D_2.a;
                    KClass type = H_2.a.b(GeofenceService.class);
                    // Arrays.copyOf with length 0 gives BindingParams a fresh empty array, so the
                    // service is requested with no construction arguments.
                    BindingParams parameters = new BindingParams(Arrays.copyOf(args, 0));
                    // The cast throws ClassCastException if the unwrapped result is not a
                    // GeofenceService.
                    return (GeofenceService) DateParser.unwrap(scope.resolve(type, qualifier, parameters));
                }
            // Kinds such as 2, 5 or -1 all land here.
            default:
                return ThemeColors.Companion.getDefaults().accent.primary;
        }
    }
}

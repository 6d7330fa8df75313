package app.analytics;

import E0.m_2;

import Fc.D_2;

import Tc.H_2;

import app.core.CoreServices;

import app.geofence.GeofenceService;

import com.allevan.interfacekit.color.ThemeColors;

import java.util.Arrays;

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
        // Kind 0 returns a new EventParameter on every call. Any kind other than 0 or 1 yields the
        // default primary accent color.
        switch (kind) {
            case 0:
                return new EventParameter("uri");
            case 1:
                {
                    // Resolves the geofence service from the dependency scope
                    ec.a_2 scope = CoreServices.getScope();
                    // The lookup gets an empty argument array. Its result is cast to
                    // GeofenceService, so a binding of another type fails here with
                    // ClassCastException.
                    Object[] args = new Object[0];
                    D_2 qualifier = D_2.a;
                    ad.c_2 type = H_2.a.b(GeofenceService.class);
                    gc.a_2 parameters = new gc.a_2(Arrays.copyOf(args, 0));
                    return (GeofenceService) m_2.h(((ec.b_2) scope).c(type, qualifier, parameters));
                }
            default:
                return ThemeColors.Companion.getDefaults().accent.primary;
        }
    }
}

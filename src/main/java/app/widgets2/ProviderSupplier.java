/*
 * Supplies one of four values chosen by variant: the performers list style, an object serializer
 * for the TappedSearch schedule action, or the primary or secondary main colour of the current
 * colour scheme.
 */
package app.widgets2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.interfacekit.color.ColorScheme;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ProviderSupplier implements Function0 {
    public final int variant;

    public ProviderSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PerformersListFragment.providesPerformersStyle();
            case 1:
                // The serializer always yields the TappedSearch singleton INSTANCE and carries no
                // annotations.
                return new ObjectSerializer<>("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedSearch", ScheduleAction.User.TappedSearch.INSTANCE, new Annotation[0]);
            case 2:
                // Colours are read from ColorScheme.Provider.current() on each call, so they
                // follow the scheme active at that moment.
                ColorScheme.Companion.getClass();
                return ColorScheme.Provider.current().primary.main;
            // Every variant other than 0, 1 or 2, including negative values, returns the secondary
            // main colour.
            default:
                ColorScheme.Companion.getClass();
                return ColorScheme.Provider.current().secondary.main;
        }
    }
}

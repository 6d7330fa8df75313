/*
 * Produces a value on demand through seven branches chosen by the kind fixed at construction. The
 * branches give a resolved LocalizationService2, a "screen_class" EventParameter, an error for a
 * missing ImageClient, a theme default, an ObjectSerializer for ScheduleAction.LoadItems, or one
 * of two theme colors. Nothing is cached, and each call builds or looks up its value again.
 */
package app.ui2;

import kotlinx.serialization.internal.ObjectSerializer;

import Fc.D_2;
import Sc.a_2;
import Tc.H_2;
import app.analytics.EventParameter;
import app.core.CoreServices;
import app.dates.DateParser;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import localization.LocalizationService2;
import app.params.BindingParams;
import app.theme.ThemeDefaults;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.interfacekit.color.ThemeColors;

import java.lang.annotation.Annotation;
import java.util.Arrays;

public final class ScheduleDependencyProvider implements a_2 {

    public final int kind;

    public ScheduleDependencyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                LocaleSettings locale = CoreServices.get();
                Object[] args = new Object[0];
                kotlin.Unit unit = D_2.a;
                kotlin.reflect.KClass kClass = H_2.a.b(LocalizationService2.class);
                BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
                // An empty BindingParams is passed, and the result is cast, so a binding of
                // another type throws ClassCastException.
                return (LocalizationService2) DateParser.parse(((LocaleManager) locale).get(kClass, unit, params));
            case 1:
                return new EventParameter("screen_class");
            case 2:
                // Kind 2 never returns a value, and any call with it throws.
                throw new IllegalStateException("ImageClient isn't available in this Composition");
            case 3:
                return ThemeDefaults.instance.value;
            case 4:
                // The serializer always decodes to the single LoadItems instance and records no
                // annotations.
                return new ObjectSerializer<>("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.LoadItems", ScheduleAction.LoadItems.INSTANCE, new Annotation[0]);
            case 5:
                ThemeColors.Companion.getClass();
                return ThemeColors.Defaults.current().surface.main;
            // Kind 6 and every value outside 0 to 5 land here.
            default:
                ThemeColors.Companion.getClass();
                return ThemeColors.Defaults.current().secondary.main;
        }
    }
}

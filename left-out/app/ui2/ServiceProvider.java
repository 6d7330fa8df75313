/*
 * Produces one of five kinds of value on demand, chosen by the kind fixed at construction. Kind 0
 * resolves a LocalizationService2 from the shared LocaleManager. Kind 1, and every other kind
 * outside 0 to 3, builds a ze.e_2 description for InterestsAction or State. Kinds 2 and 3 read
 * muted theme colors. Nothing is cached, so each call to a() does its lookup or construction
 * again.
 */
package app.ui2;

import Fc.D_2;
import Sc.a_2;
import Tc.H_2;
import Tc.I_2;
import app.core.CoreServices;
import app.dates.DateParser;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.localization.LocalizationService2;
import app.params.BindingParams;

import com.allevan.core.content.manager.State;
import com.allevan.interfacekit.color.ThemeColors;
import com.allevan.interfacekit.interests.viewmodel.InterestsAction;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.KSerializer;

public final class ServiceProvider implements a_2 {
    /**
     * Fixed per instance. a() switches on it on every call, and any value outside 0 to 3,
     * negatives included, lands in the State branch.
     */
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                LocaleSettings locale = CoreServices.get();
                Object[] args = new Object[0];
                D_2 unit = D_2.a;
                ad.c_2 kClass = H_2.a.b(LocalizationService2.class);
                Object[] args1 = Arrays.copyOf(args, 0);
                BindingParams params = new BindingParams(args1);
                // The empty args array becomes an empty BindingParams, so the lookup carries no
                // parameters. The result of DateParser.parse is cast, so a binding of another type
                // throws ClassCastException here.
                return (LocalizationService2) DateParser.parse(((LocaleManager) locale).get(kClass, unit, params));
            }
            case 1: {
                ad.c_2 kClass = H_2.a.b(InterestsAction.class);
                ad.c_2[] kClasses = new ad.c_2[0];
                KSerializer[] serializers = new KSerializer[0];
                Annotation[] annotations = new Annotation[0];
                // InterestsAction gets no subclass or serializer entries, unlike State below.
                return new ze.e_2<>("com.allevan.interfacekit.interests.viewmodel.InterestsAction", kClass, kClasses, serializers, annotations);
            }
            case 2: {
                ThemeColors.Companion.getClass();
                // current() is read again on each call, so the color is not fixed when the
                // provider is built.
                return ThemeColors.Defaults.current().primary.muted;
            }
            case 3: {
                ThemeColors.Companion.getClass();
                return ThemeColors.Defaults.current().secondary.muted;
            }
            default: {
                I_2 factory = H_2.a;
                ad.c_2 kClass = factory.b(State.class);
                // The eleven State subclasses listed here and the eleven serializers below run in
                // the same order, Applied through ProcessingFailed, so entry i of one array lines
                // up with entry i of the other. Adding or reordering a subclass means changing
                // both arrays together.
                ad.c_2[] kClasses = {factory.b(State.Applied.class), factory.b(State.Applying.class), factory.b(State.ApplyingFailed.class),
                        factory.b(State.Cleaned.class), factory.b(State.Created.class), factory.b(State.Opened.class),
                        factory.b(State.Opening.class), factory.b(State.OpeningFailed.class), factory.b(State.Processed.class),
                        factory.b(State.Processing.class), factory.b(State.ProcessingFailed.class)};
                KSerializer[] serializers = {State.Applied.$serializer.INSTANCE, State.Applying.$serializer.INSTANCE,
                        State.ApplyingFailed.$serializer.INSTANCE, State.Cleaned.$serializer.INSTANCE,
                        State.Created.$serializer.INSTANCE, State.Opened.$serializer.INSTANCE,
                        State.Opening.$serializer.INSTANCE, State.OpeningFailed.$serializer.INSTANCE,
                        State.Processed.$serializer.INSTANCE, State.Processing.$serializer.INSTANCE,
                        State.ProcessingFailed.$serializer.INSTANCE};
                Annotation[] annotations = new Annotation[0];
                return new ze.e_2<>("com.allevan.core.content.manager.State", kClass, kClasses, serializers, annotations);
            }
        }
    }
}

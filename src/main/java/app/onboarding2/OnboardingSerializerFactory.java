/*
 * Builds one of three unrelated values when a() is called, chosen by kind. Kind 0 gives a
 * sealed-class serializer for onboarding page actions. Kind 1 gives an analytics parameter for the
 * current tab. Any other kind gives the current theme's colors.
 */
package app.onboarding2;

import Tc.H_2;
import Tc.I_2;

import app.analytics.EventParameter;

import com.allevan.interfacekit.color.ColorSettings;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageAction;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class OnboardingSerializerFactory implements Sc.a_2 {
    /**
     * Fixed at construction; every value other than 0 and 1 falls to the theme-colors branch.
     */
    public final int kind;

    public OnboardingSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                I_2 reflection = H_2.a;
                kotlin.reflect.KClass baseClass = reflection.b(OnboardingPageAction.class);
                // The subclass array and the serializer array are matched by position, six entries
                // each, so a new action type must go at the same index in both.
                kotlin.reflect.KClass[] subclasses = {reflection.b(OnboardingPageAction.BluetoothPermission.class), reflection.b(OnboardingPageAction.Complete.class), reflection.b(OnboardingPageAction.Execute.class), reflection.b(OnboardingPageAction.LocationPermission.class), reflection.b(OnboardingPageAction.NotificationPermission.class), reflection.b(OnboardingPageAction.Present.class)};
                KSerializer[] serializers = {OnboardingPageAction.BluetoothPermission.Companion.serializer(), OnboardingPageAction.Complete.Companion.serializer(), OnboardingPageAction.Execute.Companion.serializer(), OnboardingPageAction.LocationPermission.Companion.serializer(), OnboardingPageAction.NotificationPermission.Companion.serializer(), OnboardingPageAction.Present.Companion.serializer()};
                // The string is the serial name of the base type, and the empty annotation array
                // adds no class annotations.
                return new kotlinx.serialization.SealedClassSerializer<>("com.allevan.interfacekit.onboarding.pages.OnboardingPageAction", baseClass, subclasses, serializers, new Annotation[0]);
            }
            case 1:
                return new EventParameter("InterfaceKit_TabBar_currentTab");
            default:
                ColorSettings.Companion.getClass();
                // Read from the shared ColorSettings instance on each call, so the result follows
                // whatever theme is active at that moment.
                return ColorSettings.Companion.getInstance().theme.colors;
        }
    }
}

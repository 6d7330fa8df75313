/*
 * Supplier whose a() picks its value by kind. Kind 0 gives the tab-bar EventParameter, kind 1
 * gives the current theme's primary color, and any other kind gives the resolved accent palette
 * color.
 */
package app.analytics2;

import Sc.a_2;

import app.analytics.EventParameter;
import app.onboarding.ad.AdOnboardingFragment;

import com.allevan.interfacekit.color.ColorPalette;
import com.allevan.interfacekit.color.ThemeColors;

public final class DefaultProviderFactory implements a_2 {
    public final int kind;

    public DefaultProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        if (i == 0) {
            return new EventParameter("InterfaceKit_TabBar_currentTab");
        }
        if (i != 1) {
            // The companion read here does not feed into the returned value.
            AdOnboardingFragment.AdOnboardingCompanion adOnboardingCompanion = AdOnboardingFragment.Companion;
            return ColorPalette.accent.value.resolve();
        }
        ThemeColors.Companion.getClass();
        return ThemeColors.ThemeColorsCompanion.current().primary.color;
    }
}

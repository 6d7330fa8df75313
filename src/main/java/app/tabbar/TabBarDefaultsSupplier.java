/*
 * Supplies one of several unrelated values chosen by an integer variant: a serializer for the tab
 * bar navigation mode enum, two dp dimensions, an event tracker, or a colour from the current
 * colour scheme. Each call to invoke builds or looks up its value again.
 */
package app.tabbar;

import app.ui3.DpConverter;

import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.tabBar.TabBarData;

import core.CoreServices;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import serializers.EnumSerializerFactory;

import tracking.EventTracker;

public final class TabBarDefaultsSupplier implements Function0 {
    public final int variant;

    public TabBarDefaultsSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Pairs each NavigationMode constant with the serial name at the same array index,
                // so the enum's declaration order decides which constant is written as embedded
                // and which as routing.
                return EnumSerializerFactory.createEnumSerializer("com.allevan.interfacekit.tabBar.TabBarData.NavigationMode", TabBarData.NavigationMode.values(), new String[]{"embedded", "routing"}, new Annotation[][]{null, null});
            case 1:
                return DpConverter.dp(20);
            case 2:
                return DpConverter.dp(2);
            case 3:
                return EventTracker.from(CoreServices.getContainer());
            case 4:
                // The colour is read from ColorScheme.Provider.current() at call time, so it
                // follows whichever scheme is active when the supplier runs.
                ColorScheme.Companion.getClass();
                return ColorScheme.Provider.current().primary.highlight;
            // Any variant outside 0 to 4, including negative values, returns the accent contrast
            // colour.
            default:
                ColorScheme.Companion.getClass();
                return ColorScheme.Provider.current().accent.contrast;
        }
    }
}

/*
 * A Factory with no source, whose kind picks one value: a theme colour, a fixed analytics event
 * name, or a serializer for one of two enums. Results depend only on kind and on the global theme
 * state at call time.
 */
package app.presentation;

import reflect.KProperty;

import app.analytics.EventName;
import app.list.ui.ListScreenState;

import com.allevan.event.scheduleItem.viewmodel.DisplayMode;
import com.allevan.interfacekit.color.ColorPalette;
import com.allevan.interfacekit.color.ColorTheme;
import com.allevan.interfacekit.widgets.initializer.CardCollectionItemStyle;

import serialization.EnumSerializers;

import java.lang.annotation.Annotation;

import functions.Factory;

public final class ColorSupplier implements Factory {
    public final int kind;

    public ColorSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Factory
    public final Object create() {
        switch (this.kind) {
            case 0:
                KProperty[] kPropertyArr = ActionCardFragment.propertyDelegates;
                // Resolved on each create call, so it follows the primary theme as it stands at
                // that moment.
                return ColorPalette.themes.primary.resolve();
            case 1:
                return new EventName("fan_scan/checkin_success");
            case 2:
                KProperty[] kPropertyArr2 = ListScreenState.propertyDelegates;
                return ColorPalette.defaultColor;
            case 3:
                // The names daily and monthly pair with DisplayMode.values() by position, and
                // neither constant carries annotations.
                return EnumSerializers.withNames("com.allevan.event.scheduleItem.viewmodel.DisplayMode", DisplayMode.values(), new String[]{"daily", "monthly"}, new Annotation[][]{null, null});
            case 4:
                return EnumSerializers.of("com.allevan.interfacekit.widgets.initializer.CardCollectionItemStyle", CardCollectionItemStyle.values());
            case 5:
                ColorTheme.Companion.getClass();
                // Kind 5 and every kind above it return the current theme's text colour.
                return ColorTheme.Provider.get().text.color;
            default:
                ColorTheme.Companion.getClass();
                return ColorTheme.Provider.get().text.color;
        }
    }
}

/*
 * Serves several default values from one Function0 type, chosen by the index fixed at
 * construction. Index 0 returns ColorLocalFactory.instance, index 1 an EventName, index 2
 * DefaultValues.DEFAULT, and index 3 the result of g3.a_2.i for SelectedView. Index 4 returns the
 * current dark palette and every other index the light palette.
 */
package themeui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.reflect.KProperty;

import app.analytics.EventName;
import app.list.ui.ListScreenState;

import com.allevan.event.scheduleItem.viewmodel.SelectedView;
import com.allevan.interfacekit.color.InterfaceColors;

import defaults.DefaultValues;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    // reading the field makes sure CompositionLocals is initialised
                    StaticProvidableCompositionLocal firstLocal = CompositionLocals.firstLocal;
                    return ColorLocalFactory.instance;
                }
            case 1:
                // A new EventName is built on each call.
                return new EventName("fan_scan/checkin_failure");
            case 2:
                {
                    // reading the field makes sure ListScreenState is initialised
                    KProperty<Object>[] kPropertyArr = ListScreenState.$$delegatedProperties;
                    return DefaultValues.DEFAULT;
                }
            case 3:
                // The SelectedView values are passed along with the names "list" and "timeline"
                // and one null annotation entry for each.
                return g3.a_2.i("com.allevan.event.scheduleItem.viewmodel.SelectedView", SelectedView.values(), new String[]{"list", "timeline"}, new Annotation[][]{null, null});
            case 4:
                InterfaceColors.Companion.getClass();
                // The palette is read from InterfaceColors.Accessor.current() at call time, so it
                // follows whatever colors are current then.
                return InterfaceColors.Accessor.current().palette.dark;
            // Any index other than 0 to 4, including negatives, lands here.
            default:
                InterfaceColors.Companion.getClass();
                return InterfaceColors.Accessor.current().palette.light;
        }
    }
}

/*
 * A zero-argument supplier whose type, fixed at construction, selects one of six values. Type 0
 * gives ScheduleDefaults.INSTANCE, 1 a CoroutineScope bound under the name singleThreadScope, and
 * 2 an EventParameter with a fixed key. Type 3 gives a new DeferredCommandKey, 4 the
 * LocalizationService2 bound under D_2.a, and any other value the primary color of the default
 * theme colors.
 */
package app.schedule.list;

import Fc.D_2;

import Sc.a_2;

import Tc.H_2;

import kotlin.reflect.KProperty;

import app.analytics.EventParameter;
import app.core.CoreServices;
import app.defaults.ScheduleDefaults;
import app.di.binding.BindingParams;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import localization.LocalizationService2;

import com.allevan.app.location.GeofenceBroadcastReceiver;
import com.allevan.core.deferredcommand.DeferredCommandKey;
import com.allevan.interfacekit.color.ThemeColors;

import kotlinx.coroutines.CoroutineScope;

public final class LazyValueSupplier implements a_2 {
    public final int type;

    public LazyValueSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                KProperty<Object>[] delegatedProperties = ScheduleListFragment.$$delegatedProperties;
                return ScheduleDefaults.INSTANCE;
            case 1:
                GeofenceBroadcastReceiver.Companion companion = GeofenceBroadcastReceiver.Companion;
                // Both container lookups go through CoreServices.get() cast to LocaleManager; any
                // other LocaleSettings implementation throws ClassCastException.
                LocaleSettings settings = CoreServices.get();
                return (CoroutineScope) E0.m_2.h(((LocaleManager) settings).get(H_2.a.b(CoroutineScope.class), "singleThreadScope", new BindingParams(new Object[0])));
            case 2:
                return new EventParameter("InterfaceKit_TabBar_currentTab");
            case 3:
                // Builds a new DeferredCommandKey on every call, whereas type 0 returns the same
                // shared instance each time.
                return new DeferredCommandKey();
            case 4:
                LocaleSettings localeSettings = CoreServices.get();
                return (LocalizationService2) E0.m_2.h(((LocaleManager) localeSettings).get(H_2.a.b(LocalizationService2.class), D_2.a, new BindingParams(new Object[0])));
            default:
                ThemeColors.Companion.getClass();
                return ThemeColors.Companion.getDefaults().primary.color;
        }
    }
}

package app.widgets3;

import Tc.H_2;
import Tc.m_2;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import app.binding.BindingRegistrar;
import app.binding.BindingScope;

import Sc.p_2;

public final class WidgetRegistry {
    /**
     * Binds provider as a WidgetFactory in PROVIDER scope, with widgetKey telling one widget's
     * binding from another's.
     */
    public static final void registerProvider(BindingRegistrar registrar, WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, p_2 provider) {
        m_2.e(widgetKey, "widgetKey");
        registrar.register(H_2.a.b(WidgetFactory.class), BindingScope.PROVIDER, widgetKey, provider);
    }
}

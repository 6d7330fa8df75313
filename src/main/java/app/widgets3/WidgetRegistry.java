/*
 * Registers a widget factory provider with the dependency registrar under the WidgetFactory type,
 * PROVIDER scope and the widget's key, so registered factories are told apart by widget key.
 */
package app.widgets3;

import Tc.H_2;
import Tc.m_2;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;

import kotlin.jvm.functions.Function2;

public final class WidgetRegistry {
    public static final void registerProvider(BindingRegistrar registrar, WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Function2 provider) {
        m_2.e(widgetKey, "widgetKey");
        registrar.register(H_2.a.b(WidgetFactory.class), BindingScope.PROVIDER, widgetKey, provider);
    }
}

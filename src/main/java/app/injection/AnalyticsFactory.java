/*
 * Binding function that creates a new MetricsRegistry whatever resolver and parameters it
 * receives. AppModule registers it in SINGLETON mode for MetricsRegistry.
 */
package app.injection;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import metrics.MetricsRegistry;

public final class AnalyticsFactory implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        app.di.resolver.BindingResolver scope = (app.di.resolver.BindingResolver) receiver;
        app.di.binding.BindingParams it = (app.di.binding.BindingParams) parameters;
        m_2.e(scope, "<this>");
        m_2.e(it, "it");
        // Reading INDEX runs InitialDataFactory's static initializer before the registry is built.
        int initialDataFactory = InitialDataFactory.INDEX;
        return new MetricsRegistry();
    }
}

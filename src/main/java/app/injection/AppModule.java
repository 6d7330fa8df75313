/*
 * Registers the metrics bindings, each in SINGLETON mode: an aggregate MetricsListener, the
 * MetricsRegistry, a FirebaseProvider built by ServiceBinder kind 0, and a
 * FirebaseAnalyticsProvider. The last one wraps the FirebaseProvider resolved from the container,
 * so the two registrations belong together. onBindingsRegistered is empty.
 */
package app.injection;

import Fc.D_2;

import Tc.H_2;


import metrics.MetricsListener;
import metrics.MetricsRegistry;
import metrics.provider.FirebaseAnalyticsProvider;
import metrics.provider.FirebaseProvider;

public final class AppModule implements fc.a_2 {
    @Override
    public final void onBindingsRegistered(ic.c_2 bindingScope) {
    }

    @Override
    public final void registerBindings(gc.b_2 bindingRegistry) {
        AggregateMetricsServiceFactory bindingFactory = new AggregateMetricsServiceFactory();
        hc.a_2 registrar = (hc.a_2) bindingRegistry;
        registrar.a(H_2.a.b(MetricsListener.class), hc.d_2.SINGLETON, D_2.a, bindingFactory);
        int initialDataFactory = InitialDataFactory.INDEX;
        registrar.a(H_2.a.b(MetricsRegistry.class), hc.d_2.SINGLETON, D_2.a, new AnalyticsFactory());
        registrar.a(H_2.a.b(FirebaseProvider.class), hc.d_2.SINGLETON, D_2.a, new ServiceBinder(0));
        // Reading INSTANCE initializes the factory that FirebaseBindingResolver calls.
        FirebaseProviderFactory firebaseProviderFactory = FirebaseProviderFactory.INSTANCE;
        registrar.a(H_2.a.b(FirebaseAnalyticsProvider.class), hc.d_2.SINGLETON, D_2.a, new FirebaseBindingResolver());
    }
}

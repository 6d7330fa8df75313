package app.injection;

import kotlin.Unit;

import Tc.H_2;


import metrics.MetricsListener;
import metrics.MetricsRegistry;
import metrics.provider.FirebaseAnalyticsProvider;
import metrics.provider.FirebaseProvider;

/**
 * Registers the metrics bindings, all as singletons. Nothing runs after registration.
 */
public final class AppModule implements app.di.assembly.BindingsModule {
    @Override
    public final void onBindingsRegistered(app.di.resolver.BindingResolver bindingScope) {
    }

    @Override
    public final void registerBindings(app.di.registry.BindingRegistry bindingRegistry) {
        AggregateMetricsServiceFactory bindingFactory = new AggregateMetricsServiceFactory();
        app.di.binding.BindingRegistrar registrar = (app.di.binding.BindingRegistrar) bindingRegistry;
        registrar.register(H_2.a.b(MetricsListener.class), app.di.registry.BindingScope.SINGLETON, Unit.INSTANCE, bindingFactory);
        // Reading INDEX runs InitialDataFactory's static initializer before the registry binding
        // is added.
        int initialDataFactory = InitialDataFactory.INDEX;
        registrar.register(H_2.a.b(MetricsRegistry.class), app.di.registry.BindingScope.SINGLETON, Unit.INSTANCE, new AnalyticsFactory());
        registrar.register(H_2.a.b(FirebaseProvider.class), app.di.registry.BindingScope.SINGLETON, Unit.INSTANCE, new FirebaseProviderBuilder());
        // Reading INSTANCE initializes the shared FirebaseProviderFactory used by
        // FirebaseBindingResolver.
        FirebaseProviderFactory firebaseProviderFactory = FirebaseProviderFactory.INSTANCE;
        registrar.register(H_2.a.b(FirebaseAnalyticsProvider.class), app.di.registry.BindingScope.SINGLETON, Unit.INSTANCE, new FirebaseBindingResolver());
    }
}

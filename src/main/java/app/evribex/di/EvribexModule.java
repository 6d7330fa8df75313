package app.evribex.di;

import app.di.registry.BindingRegistry;
import app.di.assembly.BindingsModule;
import app.di.resolver.BindingResolver;

public final class EvribexModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver scope) {
    }

    @Override
    public final void registerBindings(BindingRegistry registry) {
        EvribexFeature.Companion.getClass();
        // This binds the evribex feature key to kind 0 of BindingFactory, which builds
        // EvribexFeature.
        features.FeatureRegistry.register(registry, EvribexFeature.EVRIBEX_FEATURE_KEY, new EvribexFeatureFactory(0));
    }
}

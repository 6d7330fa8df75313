package app.evribex.di;

import injection.binding.BindingRegistry;
import injection.module.BindingsModule;
import injection.scope.BindingScope;

public final class EvribexModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope scope) {
    }

    @Override
    public final void registerBindings(BindingRegistry registry) {
        EvribexFeature.Companion.getClass();
        // This binds the evribex feature key to kind 0 of BindingFactory, which builds
        // EvribexFeature.
        oe.F_2.b(registry, EvribexFeature.EVRIBEX_FEATURE_KEY, new BindingFactory(0));
    }
}

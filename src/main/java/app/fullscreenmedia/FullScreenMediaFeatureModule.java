/*
 * Dependency module for the full-screen media feature. registerBindings registers a
 * FullScreenMediaBindingFactory with FeatureRegistry under FullScreenMediaFeature.KEY; the
 * resolver later calls it to create the feature. onBindingsRegistered does nothing.
 */
package app.fullscreenmedia;

import app.di.registry.BindingRegistry;
import app.di.assembly.BindingsModule;
import features.FeatureRegistry;
import app.di.resolver.BindingResolver;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

public final class FullScreenMediaFeatureModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry registry) {
        FeatureKey key = FullScreenMediaFeature.KEY;
        // Reading index runs FullScreenMediaFactory's static initializer before registration, if
        // it has not run already.
        int i = FullScreenMediaFactory.index;
        FullScreenMediaBindingFactory factory = new FullScreenMediaBindingFactory();
        FeatureRegistry.register(registry, key, factory);
    }
}

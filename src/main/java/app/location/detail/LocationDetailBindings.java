/*
 * Registers the location detail feature and its view model with the dependency registry.
 * registerBindings first adds a LocationDetailFeatureFactory under LOCATION_DETAIL_KEY. It then
 * registers a provider with PROVIDER scope that builds a LocationDetailViewModel through a
 * ViewModelFactories instance. onBindingsRegistered does nothing.
 */
package app.location.detail;

import Tc.H_2;
import androidx.lifecycle.ViewModel;
import app.di.binding.BindingParams;
import app.di.registry.BindingRegistry;
import factories.ViewModelFactories;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.di.assembly.BindingsModule;
import features.FeatureRegistry;
import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;
import app.di.resolver.BindingResolver;

/**
 * [BindingsModule] of the [LocationDetailFeature].
 */
public final class LocationDetailBindings implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        FeatureRegistry.register(bindingRegistry, LocationDetailFeature.LOCATION_DETAIL_KEY, new LocationDetailFeatureFactory());
        // One factory instance is created per registerBindings call and captured by the provider,
        // so every call of that provider goes through it.
        final ViewModelFactories factory = new ViewModelFactories(1);
        Function2 provider = new Function2() {
            @Override
            public final Object invoke(Object receiver, Object params) {
                BindingResolver bindingScope = (BindingResolver) receiver;
                BindingParams bindingParams = (BindingParams) params;
                // A null resolver or null params fails here, before the factory is reached.
                Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(bindingParams, "params");
                return (ViewModel) factory.invoke(bindingScope, bindingParams);
            }
        };
        // The binding is registered under the ViewModel class together with
        // LocationDetailViewModel.class.
        KClass kClass = H_2.a.b(ViewModel.class);
        BindingScope type = BindingScope.PROVIDER;
        ((BindingRegistrar) bindingRegistry).register(kClass, type, LocationDetailViewModel.class, provider);
    }
}

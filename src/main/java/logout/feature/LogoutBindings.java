/*
 * Registers the logout feature and its view model with the dependency registry: the feature is
 * stored under its key with a provider that builds it, and LogoutViewModel is bound as a
 * provider-scoped ViewModel.
 */
package logout.feature;

import app.di.assembly.BindingsModule;

import app.di.registry.BindingRegistry;

import app.di.binding.BindingRegistrar;

import app.di.registry.BindingScope;

import app.di.resolver.BindingResolver;
import app.di2.ScheduleListViewModelProvider;

import Tc.H_2;


import androidx.lifecycle.ViewModel;

import features.FeatureRegistry;

public final class LogoutBindings implements BindingsModule {

    @Override
    public void registerBindings(final BindingRegistry registry) {
        // Reading the field initializes the constructor reference class
        int marker = LogoutFeatureConstructor.marker;
        // Stores the feature under the same FEATURE_KEY that LogoutFeature reports, so lookups by
        // key find it; each resolution goes through LogoutFeatureProvider.
        FeatureRegistry.register(registry, LogoutFeature.FEATURE_KEY, new LogoutFeatureProvider());

        ((BindingRegistrar) registry).register(H_2.a.b(ViewModel.class), BindingScope.PROVIDER, LogoutViewModel.class, new ViewModelProviderBinding(new ScheduleListViewModelProvider(4)));
    }

    @Override
    public void onBindingsRegistered(BindingResolver scope) {
    }
}

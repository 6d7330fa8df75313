package app.ticketing;

import reflect.KClass;

import androidx.lifecycle.ViewModel;

import collect.Reflection;

import factories.FeatureFactory;

import modules.BindingsModule;

import bindings.BindingParams;
import bindings.BindingRegistry;

import registrar.BindingKind;
import registrar.BindingRegistrar;

import scopes.BindingScope;

import concurrency.FeatureRegistry;

import functions.Function2;

import viewmodels.ViewModelFactory;

/**
 * Registers the tickets scan feature and the view model behind its screen.
 */
public final class TicketingBindings implements BindingsModule {

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        DrareNoFeature.Companion.getClass();
        FeatureRegistry.registerFeature(bindingRegistry, DrareNoFeature.DEFAULT_FEATURE_KEY, new FeatureFactory(1));
        ViewModelFactory viewModelFactory = new ViewModelFactory(1);
        // Each request to the provider calls the factory with that request's scope and params.
        Function2 provider = (scope, params) -> (ViewModel) viewModelFactory.invoke((BindingScope) scope, (BindingParams) params);
        KClass viewModelClass = Reflection.factory.getOrCreateKotlinClass(ViewModel.class);
        // Registered under the ViewModel class, with DrareNoViewModel as the concrete type.
        BindingKind kind = BindingKind.PROVIDER;
        ((BindingRegistrar) bindingRegistry).register(viewModelClass, kind, DrareNoViewModel.class, provider);
    }

    /**
     * Nothing to do once bindings are registered.
     */
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }
}

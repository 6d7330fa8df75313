/*
 * Registers the ticketing bindings in a binding registry. The DrareNo feature factory goes under
 * its feature key, and DrareNoViewModel becomes a provider binding. A TicketProviderFactory
 * binding yields a new ProviderResolver. A singleton TicketingProviderRegistry is built from a
 * TicketProviderFactory resolved through the same scope. Nothing runs after registration.
 */
package app.ticketing;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;

import collect.Reflection;


import app.di.assembly.BindingsModule;

import app.di.binding.BindingParams;
import app.di.registry.BindingRegistry;

import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;

import app.di.resolver.BindingResolver;

import features.FeatureRegistry;

import kotlin.jvm.functions.Function2;
import viewmodels.ViewModelFactory;
import kotlin.Unit;
import app.util.DateParser;
import com.allevan.ticketing.providers.ProviderResolver;
import ticketingproviders.TicketingProviderRegistry;
import ticketproviders.TicketProviderFactory;


public final class TicketingBindings implements BindingsModule {

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        DrareNoFeature.Companion.getClass();
        FeatureRegistry.register(bindingRegistry, DrareNoFeature.DEFAULT_FEATURE_KEY, new DrareNoFeatureFactory(1));
        ViewModelFactory viewModelFactory = new ViewModelFactory(1);
        // Each resolution passes the resolver and params to the view model factory.
        Function2 provider = (scope, params) -> (ViewModel) viewModelFactory.invoke((BindingResolver) scope, (BindingParams) params);
        KClass viewModelClass = Reflection.factory.getOrCreateKotlinClass(ViewModel.class);
        // Registered under the ViewModel class, with DrareNoViewModel as the concrete type.
        BindingScope kind = BindingScope.PROVIDER;
        ((BindingRegistrar) bindingRegistry).register(viewModelClass, kind, DrareNoViewModel.class, provider);
        // The providers in use, made by the resolver of the provider infos' keys.
        bindingRegistry.register(Reflection.factory.getOrCreateKotlinClass(TicketProviderFactory.class), BindingScope.PROVIDER, Unit.INSTANCE,
                (Function2) (scope, params) -> new ProviderResolver());
        // Singleton scope, so one registry receives every provider info that DrareNoFeature
        // registers. Its factory is resolved through the given scope with Unit and empty params,
        // so the TicketProviderFactory binding above must be in this registry.
        bindingRegistry.register(Reflection.factory.getOrCreateKotlinClass(TicketingProviderRegistry.class), BindingScope.SINGLETON, Unit.INSTANCE,
                (Function2) (scope, params) -> new TicketingProviderRegistry((TicketProviderFactory) DateParser.unwrap(((BindingResolver) scope).resolve(
                        Reflection.factory.getOrCreateKotlinClass(TicketProviderFactory.class), Unit.INSTANCE, new BindingParams()))));
    }

    /**
     * No setup is needed once the bindings exist.
     */
    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {
    }
}

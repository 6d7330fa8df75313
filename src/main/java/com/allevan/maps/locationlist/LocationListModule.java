/*
 * Registers all bindings for the locations list: the feature under its key, the initializer
 * creator under the initializer's key, a ListContentRecord provider named
 * "ListProvider.Locations", and a ViewModel provider qualified by LocationListViewModel.
 * onBindingsRegistered does nothing.
 */
package com.allevan.maps.locationlist;

import androidx.lifecycle.ViewModel;

import bindings.BindingRegistry;
import app.commands.BindingDefinition;
import app.commands.CommandDefinition;
import app.lists.ListContentRecord;
import features.FeatureRegistry;
import modules.BindingsModule;
import registration.BindingKind;
import registration.BindingRegistrar;
import scope.BindingScope;
import app.modules.ServiceBinder;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LocationListModule implements BindingsModule {
    @Override
    public void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public void registerBindings(BindingRegistry registry) {
        LocationListFeature.Companion.getClass();
        // The feature and the initializer are registered under separate FeatureKey values.
        FeatureRegistry.register(
                registry,
                LocationListFeature.FEATURE_KEY,
                new ServiceBinder(1));

        LocationListInitializer.Companion.getClass();
        FeatureKey initializerKey = LocationListInitializer.FEATURE_KEY;
        int zero = LocationListInitializerFactory.ZERO;
        FeatureRegistry.register(
                registry,
                initializerKey,
                new LocationListInitializerCreator());

        Intrinsics.checkNotNullParameter(ListContentRecord.Companion, "<this>");
        CommandDefinition listProvider = new CommandDefinition(4);
        // The registry must be a BindingRegistrar, or this cast throws ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // This name must match LocationListInitializer.providerName.
        registrar.register(Reflection.getOrCreateKotlinClass(ListContentRecord.class), BindingKind.PROVIDER, "ListProvider.Locations", listProvider);
        // The ViewModel is qualified by LocationListViewModel's class; LocationListProviderBinding
        // null-checks the scope and params, then delegates to the definition.
        registrar.register(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, LocationListViewModel.class, new LocationListProviderBinding(new BindingDefinition(5)));
    }
}

/*
 * Registers the location feature's bindings with the dependency registry. These are two keyed
 * JsonCondition providers (region and permissions), the location recipe under "recipe" and its
 * file store under "recipeOverride", singleton entries for the configuration holder, the Fetcher
 * and the LocationService, and a GeofenceHandler provider. The resolver classes in this package
 * build each object from its dependencies when the binding is resolved, so registration itself
 * creates nothing. No work follows registration.
 */
package com.allevan.core.location;

import bindings.BindingRegistry;

import collect.Reflection;

import com.allevan.core.location.conditions.LocationPermissionsCondition;

import commands.CommandDefinitionCreationHandler;
import commands.SingletonBindingDefinitionCreationHandler;
import app.fetch.RegionGeofenceHandler;

import com.allevan.app.location.GeofenceHandler;

import app.conditions.JsonCondition;
import app.conditions.ProviderFunction;

import app.fetch.Fetcher;

import app.di.binding.BindingParams;
import app.util.DateParser;

import locationconfig.LocationConfigurationHolder;

import app.location3.LocationService;

import modules.BindingsModule;

import registration.BindingRegistrar;
import registration.BindingScope;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import app.storage3.ConfigurableFileStore;
import app.storage3.LocationRecipe;

public final class LocationModule implements BindingsModule {
    @Override
    public void registerBindings(BindingRegistry registry) {
        // The registry must be a BindingRegistrar; any other implementation makes this cast throw
        // ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // Both JsonCondition providers share one type and are told apart only by their keys,
        // LocationRegionCondition.key here and LocationPermissionsCondition.key below.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(JsonCondition.class), BindingScope.PROVIDER, LocationRegionCondition.key, new ProviderFunction(new LocationRegionConditionResolver()));
        // PROVIDER scope runs the resolver on each request, giving a new recipe built on the
        // shared holder.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(LocationRecipe.class), BindingScope.PROVIDER, "recipe", new LocationRecipeResolver());
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ConfigurableFileStore.class), BindingScope.PROVIDER, "recipeOverride", new LocationRecipeOverrideResolver());
        // Unit.INSTANCE is the qualifier for bindings that carry no name; the resolvers look the
        // holder up with the same qualifier.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(LocationConfigurationHolder.class), BindingScope.SINGLETON, Unit.INSTANCE, new LocationConfigurationHolderResolver());
        registrar.register(Reflection.factory.getOrCreateKotlinClass(Fetcher.class), BindingScope.SINGLETON, Unit.INSTANCE, new CommandDefinitionCreationHandler(3));
        registrar.register(Reflection.factory.getOrCreateKotlinClass(LocationService.class), BindingScope.SINGLETON, Unit.INSTANCE, new SingletonBindingDefinitionCreationHandler(3));
        registrar.register(Reflection.factory.getOrCreateKotlinClass(JsonCondition.class), BindingScope.PROVIDER, LocationPermissionsCondition.key, new ProviderFunction(new LocationPermissionsConditionResolver()));
        // Geofence transitions of the watched regions go to the location manager.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(GeofenceHandler.class), BindingScope.PROVIDER, Unit.INSTANCE,
                (resolver, params) -> new RegionGeofenceHandler((Fetcher) DateParser.unwrap(((BindingResolver) resolver).resolve(Reflection.factory.getOrCreateKotlinClass(Fetcher.class), Unit.INSTANCE, new BindingParams()))));
    }
    
    /**
     * Nothing runs after all bindings are registered.
     */
    @Override
    public void onBindingsRegistered(BindingResolver resolver) {}
}

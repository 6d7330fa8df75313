/*
 * Registers the IP-location bindings: a singleton configuration holder, a recipe keyed "recipe", a
 * singleton IPLocationInitializer, and a restricted-area JsonCondition keyed by
 * IPLocationRestrictedAreaCondition.conditionKey. Once registration ends, onBindingsRegistered
 * resolves the initializer right away instead of waiting for a first request.
 */
package com.allevan.core.services.iplocation;

import app.di.binding.BindingParams;
import bindings.BindingRegistry;

import collect.Reflection;


import app.conditions.JsonCondition;
import app.conditions.ProviderFunction;

import common.ServiceBindingDefinitionCreationHandler;
import common.ServiceDefinition;

import iplocationcore.IPLocationConfigurationHolder;
import iplocationcore.IPLocationInitializer;
import app.iplocation.IPLocationRecipe;

import modules.BindingsModule;

import registration.BindingRegistrar;
import registration.BindingScope;

import app.di.resolver.BindingResolver;

import kotlin.Unit;

import util.DateParser;

public final class IPLocationModule implements BindingsModule {
    @Override
    public void registerBindings(BindingRegistry registry) {
        // The registry must be a BindingRegistrar, or this cast throws.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.register(Reflection.factory.getOrCreateKotlinClass(IPLocationConfigurationHolder.class), BindingScope.SINGLETON, Unit.INSTANCE, new IPLocationConfigurationHolderResolver());
        registrar.register(Reflection.factory.getOrCreateKotlinClass(IPLocationRecipe.class), BindingScope.PROVIDER, "recipe", new IPLocationRecipeResolver());
        registrar.register(Reflection.factory.getOrCreateKotlinClass(IPLocationInitializer.class), BindingScope.SINGLETON, Unit.INSTANCE, new ServiceBindingDefinitionCreationHandler(5));
        // ProviderFunction wraps the definition, so each request for this key gets a fresh
        // condition.
        registrar.register(Reflection.factory.getOrCreateKotlinClass(JsonCondition.class), BindingScope.PROVIDER, IPLocationRestrictedAreaCondition.conditionKey, new ProviderFunction(new ServiceDefinition(4)));
    }
    
    @Override
    public void onBindingsRegistered(BindingResolver resolver) {
        // The resolved value is not used; the resolve call itself builds the singleton
        // initializer, which would otherwise wait until something requested it.
        DateParser.unwrap(((BindingRegistrar) resolver).resolve(Reflection.factory.getOrCreateKotlinClass(IPLocationInitializer.class), Unit.INSTANCE, new BindingParams(new Object[0])));
    }
}

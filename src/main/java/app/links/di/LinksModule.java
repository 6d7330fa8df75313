/*
 * Registers the links bindings. LinksRecipe is registered under qualifier "recipe" and
 * LinksOverride under "recipeOverride", both as providers. LinksConfigurationHolder is a singleton
 * built by a definition switch, and LinksServiceContract is a provider with the Unit qualifier.
 * Each provider resolves its constructor arguments from the resolver and calls the matching
 * factory's shared instance. onBindingsRegistered does nothing.
 */
package app.links.di;

import app.di.registry.BindingRegistry;

import collect.ClassReferenceFactory;
import collect.Reflection;


import lambdas.DefinitionSwitch;
import kotlin.Unit;

import linksrecipe.LinksOverride;
import linksrecipe.LinksRecipe;

import linksservice.LinksServiceContract;

import app.di.assembly.BindingsModule;

import kotlin.reflect.KClass;

import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;

import app.di.resolver.BindingResolver;

public final class LinksModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver scope) {}

    @Override
    public final void registerBindings(BindingRegistry registry) {
        LinksRecipeFactory recipeFactory = LinksRecipeFactory.instance;
        LinksRecipeProvider recipeProvider = new LinksRecipeProvider();
        ClassReferenceFactory factory = Reflection.factory;
        KClass recipeClass = factory.getOrCreateKotlinClass(LinksRecipe.class);
        BindingScope provider = BindingScope.PROVIDER;
        // The registry is cast to BindingRegistrar, so a registry of any other type fails here
        // with ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // Registered with a string qualifier, so lookups for LinksRecipe must pass the same
        // "recipe" qualifier.
        registrar.register(recipeClass, provider, "recipe", recipeProvider);
        LinksOverrideFactory overrideFactory = LinksOverrideFactory.instance;
        LinksOverrideProvider overrideProvider = new LinksOverrideProvider();
        // Same provider scope as the recipe, but with its own qualifier "recipeOverride".
        registrar.register(factory.getOrCreateKotlinClass(LinksOverride.class), provider, "recipeOverride", overrideProvider);
        DefinitionSwitch configDefinition = new DefinitionSwitch(3);
        Unit noQualifier = Unit.INSTANCE;
        // The holder is the only singleton here, so the recipe, override and service providers
        // share one holder instance per scope.
        registrar.register(factory.getOrCreateKotlinClass(LinksConfigurationHolder.class), BindingScope.SINGLETON, noQualifier, configDefinition);
        LinksServiceFactory serviceFactory = LinksServiceFactory.instance;
        LinksServiceProvider serviceProvider = new LinksServiceProvider();
        registrar.register(factory.getOrCreateKotlinClass(LinksServiceContract.class), provider, noQualifier, serviceProvider);
    }
}

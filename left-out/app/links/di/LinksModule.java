package app.links.di;

import binding.BindingRegistry;

import collect.ClassReferenceFactory;
import collect.Reflection;

import lambdas.DefinitionSwitch;

import lang.Unit;

import linksrecipe.LinksOverride;
import linksrecipe.LinksRecipe;

import linksservice.LinksServiceContract;

import modules.BindingsModule;

import reflection.KClass;

import registration.BindingKind;
import registration.BindingRegistrar;

import scope.BindingScope;

/**
 * Registers the links recipe, override, configuration holder and service.
 */
public final class LinksModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope scope) {}

    @Override
    public final void registerBindings(BindingRegistry registry) {
        LinksRecipeFactory recipeFactory = LinksRecipeFactory.instance;
        LinksRecipeProvider recipeProvider = new LinksRecipeProvider();
        ClassReferenceFactory factory = Reflection.factory;
        KClass recipeClass = factory.getOrCreateKotlinClass(LinksRecipe.class);
        BindingKind provider = BindingKind.PROVIDER;
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // The strings "recipe" and "recipeOverride" are part of the binding key. A lookup must
        // pass the same string to find these bindings.
        registrar.register(recipeClass, provider, "recipe", recipeProvider);
        LinksOverrideFactory overrideFactory = LinksOverrideFactory.instance;
        LinksOverrideProvider overrideProvider = new LinksOverrideProvider();
        registrar.register(factory.getOrCreateKotlinClass(LinksOverride.class), provider, "recipeOverride", overrideProvider);
        DefinitionSwitch configDefinition = new DefinitionSwitch(3);
        Unit noQualifier = Unit.INSTANCE;
        // The holder is the only SINGLETON here. Every provider resolves it with the Unit
        // qualifier, so the two must stay matched.
        registrar.register(factory.getOrCreateKotlinClass(LinksConfigurationHolder.class), BindingKind.SINGLETON, noQualifier, configDefinition);
        LinksServiceFactory serviceFactory = LinksServiceFactory.instance;
        LinksServiceProvider serviceProvider = new LinksServiceProvider();
        // The key is the contract type, but LinksServiceProvider builds a LinksService.
        registrar.register(factory.getOrCreateKotlinClass(LinksServiceContract.class), provider, noQualifier, serviceProvider);
    }
}

/*
 * Registers three bindings in the given registry: a singleton-scoped ThemeService, and two
 * provider-scoped bindings, Recipe named "recipe" and RecipeOverride named "recipeOverride", each
 * with its own definition object. Nothing more is done once the container has been built.
 */
package app.theme;

import Fc.D_2;

import Tc.H_2;

import app.common.RecipeProvider;
import app.common.ServiceDefinitions;
import app.di.ModuleBindings;

import binding.BindingRegistrar;
import binding.BindingScope;

import container.BindingContainer;

import modules.BindingsModule;

import recipes.Recipe;
import recipes.RecipeOverride;

import registry.BindingRegistry;

import theming.ThemeService;

public final class ThemeBindingsModule implements BindingsModule {
    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        // The cast assumes the registry is a BindingRegistrar; any other implementation throws
        // ClassCastException before anything is registered.
        BindingRegistrar bindingRegistrar = (BindingRegistrar) bindingRegistry;
        bindingRegistrar.register(H_2.a.b(ThemeService.class), BindingScope.SINGLETON, D_2.a, new ServiceDefinitions(5));
        bindingRegistrar.register(H_2.a.b(Recipe.class), BindingScope.PROVIDER, "recipe", new RecipeProvider(3));
        bindingRegistrar.register(H_2.a.b(RecipeOverride.class), BindingScope.PROVIDER, "recipeOverride", new ModuleBindings(5));
    }

    @Override
    public final void onBindingsRegistered(BindingContainer bindingContainer) {
    }
}

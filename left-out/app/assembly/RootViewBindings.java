/*
 * Registers the root-view bindings with a binding registry. It adds a singleton configuration
 * holder, a provider for layout state, two RootViewRecipe providers (one named "recipe", one
 * unqualified), a recipe-override provider and two further bindings. Each resolver registered here
 * looks up its inputs from the scope when asked and hands them to its factory's shared instance.
 * onBindingsRegistered does nothing.
 */
package app.assembly;

import Fc.D_2;

import Tc.H_2;

import app.commands.BindingDefinition;
import app.commands.CommandDefinition;
import app.rootview.RootViewRecipe;
import app.rootview.RootViewRecipeOverride;

import di.definition.BindingKind;
import di.definition.BindingRegistrar;
import di.modules.BindingsModule;
import di.registry.BindingRegistry;
import di.scope.BindingScope;

import re.k0_2;

public final class RootViewBindings implements BindingsModule {

    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        // The cast requires the registry passed in to be a BindingRegistrar; any other
        // implementation fails here with a ClassCastException before anything is registered.
        BindingRegistrar require = (BindingRegistrar) bindingRegistry;
        require.register(H_2.a.b(RootViewConfigurationHolder.class), BindingKind.SINGLETON, D_2.a, new CommandDefinition(2));
        require.register(H_2.a.b(RootLayoutState.class), BindingKind.PROVIDER, D_2.a, new BindingDefinition(2));
        // Reading the static instance initializes the factory class before its resolver is
        // registered; the getClass result is discarded, and the same pattern repeats for the next
        // two factories.
        RecipeFactory.instance.getClass();
        RecipeResolver resolve = new RecipeResolver();
        // The "recipe" qualifier keeps this binding apart from the unqualified RootViewRecipe
        // binding registered further down.
        require.register(H_2.a.b(RootViewRecipe.class), BindingKind.PROVIDER, "recipe", resolve);
        RecipeOverrideFactory.instance.getClass();
        RecipeOverrideResolver resolve2 = new RecipeOverrideResolver();
        require.register(H_2.a.b(RootViewRecipeOverride.class), BindingKind.PROVIDER, "recipeOverride", resolve2);
        ConfigFactory.instance.getClass();
        ConfigResolver resolve3 = new ConfigResolver();
        // Same type again, this time without a named qualifier
        require.register(H_2.a.b(RootViewRecipe.class), BindingKind.PROVIDER, D_2.a, resolve3);
        CoreBindings coreBindings = new CoreBindings(0);
        require.register(H_2.a.b(ContentApplyException.class), BindingKind.SINGLETON, D_2.a, coreBindings);
        FeatureBindings featureBindings = new FeatureBindings(0);
        require.register(H_2.a.b(k0_2.class), BindingKind.PROVIDER, D_2.a, featureBindings);
    }
}

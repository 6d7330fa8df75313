/*
 * Registers the text style bindings. It adds a "recipe" provider for RepositoryContext and a
 * "recipeOverride" provider for FileTextStyleRepository, plus a singleton TextStyleRepository
 * under D_2.a. Both providers look up TextStyleRepository when they run. Registration only stores
 * the binding objects, and their lookups happen when each binding is invoked.
 */
package app.textstyle;

import Fc.D_2;

import Tc.H_2;

import modules.BindingsModule;

import registry.BindingRegistry;

import registrar.BindingKind;
import registrar.BindingRegistrar;

import scope.BindingScope;

public final class TextStyleModule implements BindingsModule {
    @Override
    public final void registerBindings(BindingRegistry $this$registerBindings) {
        BindingRegistry bindingRegistry = $this$registerBindings;
        TextStyleRepositoryFactory textStyleRepositoryFactory = TextStyleRepositoryFactory.INSTANCE;
        RecipeBinding recipeBinding = new RecipeBinding();
        // The registry is cast to BindingRegistrar to reach bind; a registry that does not
        // implement it fails here with ClassCastException.
        BindingRegistrar $this$bind = (BindingRegistrar) bindingRegistry;
        $this$bind.bind(H_2.a.b(RepositoryContext.class), BindingKind.PROVIDER, "recipe", recipeBinding);
        FontFileRepositoryFactory fontFileRepositoryFactory = FontFileRepositoryFactory.INSTANCE;
        RecipeOverrideBinding recipeOverrideBinding = new RecipeOverrideBinding();
        $this$bind.bind(H_2.a.b(FileTextStyleRepository.class), BindingKind.PROVIDER, "recipeOverride", recipeOverrideBinding);
        AssetsTextStyleFactory assetsTextStyleFactory = AssetsTextStyleFactory.INSTANCE;
        AssetsRepositoryBinding assetsRepositoryBinding = new AssetsRepositoryBinding();
        // Unlike the two PROVIDER bindings above, this one is registered as SINGLETON, for the
        // asset-backed repository that those bindings resolve and wrap.
        $this$bind.bind(H_2.a.b(com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository.class), BindingKind.SINGLETON, D_2.a, assetsRepositoryBinding);
    }

    @Override
    public final void onBindingsRegistered(BindingScope $this$onBindingsRegistered) {
    }
}

package app.textstyle

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository

/**
 * Binds the text style repository, which holds the content's text styles, the content recipe that
 * loads them into it and the recipe's override that loads the text styles the app bundles in its
 * assets' textStyles folder instead (FileTextStyleRepository). TextStyleModule binds them over the
 * assets' storage manager, with the module registrars; until it compiles, this module does it.
 */
class TextStyleRepositoryModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(TextStyleRepository::class, BindingScope.SINGLETON, Unit) { TextStyleRepository() }
        registry.register(RepositoryContext::class, BindingScope.PROVIDER, "recipe", RecipeBinding())
        registry.register(FileTextStyleRepository::class, BindingScope.PROVIDER, "recipeOverride", RecipeOverrideBinding())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

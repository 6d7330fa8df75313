package app.textstyle

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository

/**
 * Binds the text style repository, which holds the content's text styles, and the content recipe
 * that loads them into it.
 */
class TextStyleRepositoryModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(TextStyleRepository::class, BindingScope.SINGLETON, Unit) { TextStyleRepository() }
        registry.register(RepositoryContext::class, BindingScope.PROVIDER, "recipe", RecipeBinding())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

package app.textstyle

import android.content.Context
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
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
        registry.bind(FileTextStyleRepository::class, BindingScope.PROVIDER, "recipeOverride") {
            FileTextStyleRepository(
                unwrap(resolve(Context::class, Unit, BindingParams())) as Context,
                unwrap(resolve(TextStyleRepository::class, Unit, BindingParams())) as TextStyleRepository,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

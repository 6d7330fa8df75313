package app.theme

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.statusbar.StatusBarOverrides
import app.util.unwrap
import com.allevan.interfacekit.color.repository.ColorRepository

/**
 * Binds the colour repository, which holds the content's colours configuration, the status bar
 * overrides found in it and the content recipe that gives it the configuration.
 */
class ThemeColorsModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ColorRepository::class, BindingScope.SINGLETON, Unit) { ColorRepository() }
        registry.bind(StatusBarOverrides::class, BindingScope.SINGLETON, Unit) {
            StatusBarOverrides(unwrap(resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository)
        }
        registry.bind(ColorsRecipe::class, BindingScope.PROVIDER, "recipe") {
            ColorsRecipe(unwrap(resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

package app.theme

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import com.allevan.interfacekit.color.repository.ColorRepository

/**
 * Binds the colour repository, which holds the content's colours configuration.
 */
class ThemeColorsModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ColorRepository::class, BindingScope.SINGLETON, Unit) { ColorRepository() }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

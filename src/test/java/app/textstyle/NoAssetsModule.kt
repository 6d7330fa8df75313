package app.textstyle

import app.assets.AssetsStorageManager
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver

/**
 * Binds the assets' manager that the text styles' repository is built over, for the tests that
 * apply no content (the repository reads no asset).
 */
class NoAssetsModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(AssetsStorageManager::class, BindingScope.SINGLETON, Unit) { object : AssetsStorageManager {} }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

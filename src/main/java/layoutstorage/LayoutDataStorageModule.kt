/*
 * Registers a single LayoutDataCache as a singleton with no qualifier, so every lookup shares one
 * cache. Nothing runs after all modules have registered.
 */
package layoutstorage

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import layoutcache.LayoutDataCache

/**
 * Binds the layout data cache.
 */
class LayoutDataStorageModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(LayoutDataCache::class, BindingScope.SINGLETON, Unit) { LayoutDataCache() }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

package app.di.assembly

import app.di.registry.BindingRegistry
import app.di.resolver.BindingResolver

/**
 * A set of bindings: registered first, then told once every module has registered.
 */
interface BindingsModule {
    fun registerBindings(registry: BindingRegistry)

    fun onBindingsRegistered(resolver: BindingResolver)
}

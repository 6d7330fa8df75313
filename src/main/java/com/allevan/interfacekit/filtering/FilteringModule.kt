package com.allevan.interfacekit.filtering

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver

/**
 * Binds a screen's filtering handler, made from its parameters: the starting mode, then the
 * filtering of each mode.
 */
class FilteringModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(FilteringHandler::class, BindingScope.PROVIDER, Unit) { params ->
            @Suppress("UNCHECKED_CAST")
            FilteringHandler(params[0] as FilteringHandler.Mode, params[1] as Map<FilteringHandler.Mode, FilteringInfo?>)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

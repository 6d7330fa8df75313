/*
 * Registers the event pass feature under its key, with a factory that ignores the resolver and
 * params and returns a new EventPassFeature; nothing runs after registration.
 */
package app.eventpass

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.resolver.BindingResolver
import features.FeatureRegistry

/**
 * Binds the event pass feature (Pelvalia.EventPass).
 */
class EventPassBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        FeatureRegistry.register(registry, EventPassFeature.FEATURE_KEY) { _: BindingResolver, _: BindingParams -> EventPassFeature() }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

/*
 * Registers one factory for each of the two feature keys with FeatureRegistry. Each factory
 * ignores its resolver and params and returns a new feature instance on every call.
 */
package projectswitching

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.resolver.BindingResolver
import features.FeatureRegistry

/**
 * Binds the project switcher and the project switching features.
 */
class ProjectSwitchingModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        FeatureRegistry.register(registry, ProjectSwitcherFeature.key) { _: BindingResolver, _: BindingParams -> ProjectSwitcherFeature() }
        FeatureRegistry.register(registry, ProjectSwitchingFeature.key) { _: BindingResolver, _: BindingParams -> ProjectSwitchingFeature() }
    }

    /**
     * Nothing needs resolving once these bindings are registered.
     */
    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

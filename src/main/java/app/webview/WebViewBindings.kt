/*
 * Registers a factory that ignores its resolver and parameters and returns a new WebViewFeature;
 * nothing runs once all bindings are registered.
 */
package app.webview

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.resolver.BindingResolver
import features.FeatureRegistry
import features.WebViewFeature

/**
 * Binds the web page feature under its key.
 */
class WebViewBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        FeatureRegistry.register(registry, WebViewFeature.featureKey) { _: BindingResolver, _: BindingParams -> WebViewFeature() }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

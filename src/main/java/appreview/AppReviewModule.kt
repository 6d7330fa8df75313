/*
 * This module registers the request store as a SINGLETON under the Unit qualifier, built from the
 * container's LocalStorage. Nothing runs after registration.
 */
package appreview

import app.appreview.AppReviewRequestsStore
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import localstorage.LocalStorage

/**
 * Binds the store of the app review requests, kept under the local storage root.
 */
class AppReviewModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // AppReviewBindings resolves this same type and qualifier when it builds its condition.
        registry.bind(AppReviewRequestsStore::class, BindingScope.SINGLETON, Unit) {
            AppReviewRequestsStore(unwrap(resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

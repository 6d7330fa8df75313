/*
 * This module registers one PROVIDER binding of JsonCondition. Its factory resolves the request
 * store and device info from the container whenever it builds the condition. Nothing is done once
 * the bindings are registered.
 */
package appreview

import app.appreview.AppReviewRequestsStore
import app.conditions.JsonCondition
import app.device.DeviceInfo
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import com.allevan.interfacekit.appreview.conditions.CanRequestAppReviewCondition

/**
 * Binds the condition that tells whether the app may ask for a review.
 */
class AppReviewBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // The condition's key is the qualifier, and it is what sets this binding apart from other
        // JsonCondition bindings.
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, CanRequestAppReviewCondition.KEY) {
            CanRequestAppReviewCondition(
                unwrap(resolve(AppReviewRequestsStore::class, Unit, BindingParams())) as AppReviewRequestsStore,
                unwrap(resolve(DeviceInfo::class, Unit, BindingParams())) as DeviceInfo,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

/*
 * Registers the account deletion feature under its key; the factory ignores the resolver and
 * params, and each call builds a new AccountDeletionFeature.
 */
package app.account.deletion

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.resolver.BindingResolver
import features.FeatureRegistry

/**
 * Binds the account deletion feature (Pelvalia.AccountDeletion).
 */
class AccountDeletionBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        FeatureRegistry.register(registry, AccountDeletionFeature.FEATURE_KEY) { _: BindingResolver, _: BindingParams -> AccountDeletionFeature() }
    }

    /**
     * Nothing needs doing after registration.
     */
    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

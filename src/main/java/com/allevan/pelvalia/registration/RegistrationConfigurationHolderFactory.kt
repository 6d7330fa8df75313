package com.allevan.pelvalia.registration

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import sample.registration.RegistrationConfigurationHolder

/**
 * Builds the holder of the registration configuration the content gives. The registration module
 * asks for it with [kind] 0 (of the R8-merged onboarding module factory).
 */
class RegistrationConfigurationHolderFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = RegistrationConfigurationHolder()
}

package app.factories

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder

/**
 * Builds the holder of the onboarding configuration that the content gives. The onboarding
 * bindings ask for it with [kind] 4.
 */
class ConfigurationHolderFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = OnboardingConfigurationHolder()
}

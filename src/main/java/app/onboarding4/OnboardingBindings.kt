package app.onboarding4

import app.common.ProjectUrlResolver
import app.conditions.JsonCondition
import app.deferredcommand.SinceLastConditionFactory
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.factories.ConfigurationHolderFactory
import binding.LazyBinding
import com.allevan.interfacekit.onboarding.pages.OnboardingPageCompletionCondition
import com.allevan.interfacekit.onboarding.pages.SinceLastPageCompletionCondition
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder

/**
 * The onboarding bindings, as OnboardingModule binds them (that module waits for the R8-merged
 * factories it names): the holder of the content's onboarding configuration and the page
 * completion conditions.
 */
class OnboardingBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(OnboardingConfigurationHolder::class, BindingScope.SINGLETON, Unit, ConfigurationHolderFactory(4))
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, OnboardingPageCompletionCondition.conditionKey) {
            OnboardingPageCompletionCondition(LazyBinding(ProjectUrlResolver::class, this, Unit))
        }
        registry.register(
            JsonCondition::class, BindingScope.PROVIDER, SinceLastPageCompletionCondition.key,
            SinceLastPageCompletionProvider(SinceLastConditionFactory(4)),
        )
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

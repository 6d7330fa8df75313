package com.allevan.interfacekit.interests

import app.common.ProjectUrlResolver
import app.common.ServiceBindings
import app.conditions.JsonCondition
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.modules2.BindingFactory
import app.onboarding.LayoutProvider
import binding.LazyBinding
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.interests.recipe.InterestsRecipe
import features.FeatureRegistry
import recipe.InterestsRecipeOverride

/**
 * The interests bindings, as InterestsModule binds them (that module waits for the R8-merged
 * factories it names): the holder of the content's interests configuration, its content
 * recipe and the recipe's override from the app's bundled assets, the picker as a feature and as an onboarding page, and the IsAnInterest and NoInterest
 * conditions.
 */
class InterestsBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(InterestsRecipe::class, BindingScope.PROVIDER, "recipe", ConfigurationBinding())
        registry.register(InterestsRecipeOverride::class, BindingScope.PROVIDER, "recipeOverride", ViewModelBinding())
        registry.register(InterestsConfigurationHolder::class, BindingScope.SINGLETON, Unit, BindingFactory(3))
        FeatureRegistry.register(registry, InterestsFeature.key, FeatureBinding())
        registry.register(LayoutProvider::class, BindingScope.PROVIDER, InterestsOnboardingPage.key, OnboardingPageBinding())
        registry.register(
            JsonCondition::class, BindingScope.PROVIDER, IsAnInterestCondition.IS_AN_INTEREST_KEY,
            ConditionProviderBinding(ServiceBindings(2)),
        )
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, NoInterestCondition.NO_INTEREST_KEY) {
            NoInterestCondition(LazyBinding(ProjectUrlResolver::class, this, Unit))
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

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
import com.allevan.interfacekit.onboarding.OnboardingContext
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder
import com.allevan.interfacekit.onboarding.recipe.RecipeCache
import app.onboarding.OnboardingCoordinator
import app.onboarding.OnboardingFeature
import app.util.unwrap
import app.adlayout.AdLayoutFactory
import app.intro.IntroPage
import com.allevan.interfacekit.onboarding.ads.AdOnboardingPage
import app.introlayout.IntroLayoutFactory
import app.onboarding.LayoutProvider
import app.onboarding2.OnboardingPageActionHandler
import app.onboarding3.OnboardingCommandFactory
import app.onboarding3.PageActionHandlerFactory
import app.di.binding.BindingParams
import app.storage.ContextFileCache
import app.conditions.ConditionSetEvaluator
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import features.FeatureRegistry
import geofence.GeofenceLogger

/**
 * The onboarding bindings, as OnboardingModule binds them (that module waits for the R8-merged
 * factories it names): the holder of the content's onboarding configuration, its content recipe
 * and the recipe's override that reads the onboarding the app bundles in its assets' onboarding
 * folder (ContextFileCache), the onboarding feature, the onboarding recipe of an onboarding context (the sequence of
 * its pages), the intro and ad pages, the handler of page actions and the page completion
 * conditions.
 */
class OnboardingBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(OnboardingConfigurationHolder::class, BindingScope.SINGLETON, Unit, ConfigurationHolderFactory(4))
        registry.register(RecipeCache::class, BindingScope.PROVIDER, "recipe", RecipeProvider())
        registry.register(ContextFileCache::class, BindingScope.PROVIDER, "recipeOverride", RecipeOverrideProvider())
        FeatureRegistry.register(registry, OnboardingFeature.ONBOARDING_KEY, ResolverProvider())
        registry.bind(OnboardingRecipe::class, BindingScope.PROVIDER, Unit) { params ->
            OnboardingCoordinator(
                unwrap(resolve(FeatureResolver::class, Unit, BindingParams())) as FeatureResolver,
                unwrap(resolve(ConditionSetEvaluator::class, Unit, BindingParams())) as ConditionSetEvaluator,
                LazyBinding(ProjectUrlResolver::class, this, Unit),
                params[0] as OnboardingContext,
                unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger,
            )
        }
        registry.register(OnboardingPageActionHandler::class, BindingScope.PROVIDER, Unit, PageActionHandlerFactory(6))
        registry.register(LayoutProvider::class, BindingScope.PROVIDER, IntroPage.key, IntroLayoutFactory(4))
        registry.register(LayoutProvider::class, BindingScope.PROVIDER, AdOnboardingPage.pageKey, AdLayoutFactory(6))
        registry.register(JsonCondition::class, BindingScope.PROVIDER, OnboardingPageCompletionCondition.conditionKey, PageCompletionProvider(OnboardingCommandFactory(3)))
        registry.register(
            JsonCondition::class, BindingScope.PROVIDER, SinceLastPageCompletionCondition.key,
            SinceLastPageCompletionProvider(SinceLastConditionFactory(4)),
        )
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

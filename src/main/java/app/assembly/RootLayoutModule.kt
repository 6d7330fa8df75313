package app.assembly

import android.content.Context
import app.commands.BindingDefinition
import app.conditions.ConditionSetEvaluator
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.rootview.RootViewRecipe
import app.rootview.RootViewRecipeOverride
import app.util.unwrap
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder
import kotlinx.coroutines.CoroutineScope
import locale.LocaleChangeProvider

/**
 * Binds the root layout: the manager that builds it from the root view configuration (rebuilt when
 * that configuration or the locale changes, onboarding first while some page's conditions hold)
 * and the holders it reads (the onboarding configuration holder is bound with the onboarding), and
 * the root view recipe, with its override by the app's bundled assets (their folder `rootView`).
 */
class RootLayoutModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(RootViewConfigurationHolder::class, BindingScope.SINGLETON, Unit) { RootViewConfigurationHolder() }
        registry.register(RootLayoutState::class, BindingScope.PROVIDER, Unit, BindingDefinition(2))
        // The content recipe that publishes the root view configuration.
        registry.register(RootViewRecipe::class, BindingScope.PROVIDER, "recipe", RecipeResolver())
        // The same recipe over the app's bundled assets, and unqualified.
        registry.register(RootViewRecipeOverride::class, BindingScope.PROVIDER, "recipeOverride", RecipeOverrideResolver())
        registry.register(RootViewRecipe::class, BindingScope.PROVIDER, Unit, ConfigResolver())
        registry.bind(LocaleChangeProvider::class, BindingScope.SINGLETON, Unit) {
            LocaleChangeProvider(unwrap(resolve(Context::class, Unit, BindingParams())) as Context)
        }
        registry.bind(RootLayoutFactory::class, BindingScope.SINGLETON, Unit) {
            ConcreteRootLayoutManager(
                unwrap(resolve(FeatureResolver::class, Unit, BindingParams())) as FeatureResolver,
                unwrap(resolve(OnboardingConfigurationHolder::class, Unit, BindingParams())) as OnboardingConfigurationHolder,
                unwrap(resolve(RootLayoutState::class, Unit, BindingParams())) as RootLayoutState,
                unwrap(resolve(RootViewConfigurationHolder::class, Unit, BindingParams())) as RootViewConfigurationHolder,
                unwrap(resolve(LocaleChangeProvider::class, Unit, BindingParams())) as LocaleChangeProvider,
                unwrap(resolve(ConditionSetEvaluator::class, Unit, BindingParams())) as ConditionSetEvaluator,
                unwrap(resolve(CoroutineScope::class, "singleThreadScope", BindingParams())) as CoroutineScope,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

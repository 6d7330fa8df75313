/*
 * Registers the onboarding dependency graph with a binding registry. It adds singletons for the
 * configuration holder and the onboarding service, and providers for the recipe caches, page
 * action handler, JSON conditions, page layouts and the recipe. Bindings that share a type are
 * told apart by a key: "recipe" and "recipeOverride" for the two caches, the two JsonCondition
 * keys and the two page layout keys. The rest use Unit.INSTANCE as the key. The provider classes
 * in this package build each object from the resolver they are handed.
 */
package app.onboarding4;

import app.adlayout.AdLayoutFactory;
import app.binding.BindingRegistry;
import app.conditions.JsonCondition;
import app.deferredcommand.SinceLastConditionFactory;
import app.factories.ConfigurationHolderFactory;
import app.factories.OnboardingServiceFactory;
import app.feature.search.ModuleFactory;
import app.intro.IntroPage;
import app.introlayout.IntroLayoutFactory;
import app.modules.BindingsModule;
import app.navigation.FeatureRegistry;
import app.onboarding.LayoutProvider;
import app.onboarding.OnboardingFeature;
import app.onboarding2.OnboardingPageActionHandler;
import app.onboarding3.OnboardingCommandFactory;
import app.onboarding3.PageActionHandlerFactory;
import app.registration.BindingRegistrar;
import app.registration.BindingType;

import com.allevan.interfacekit.onboarding.ads.AdOnboardingPage;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageCompletionCondition;
import com.allevan.interfacekit.onboarding.pages.SinceLastPageCompletionCondition;
import app.storage.ContextFileCache;
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;
import com.allevan.interfacekit.onboarding.recipe.RecipeCache;
import com.allevan.toolkit.di.resolver.Resolver;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * A binding module for onboarding dependencies.
 */
public final class OnboardingModule implements BindingsModule {

    /**
     * Does nothing after registration; the resolver is ignored.
     */
    @Override
    public void onBindingsRegistered(final Resolver resolver) {}

    // Registers all bindings for onboarding dependencies.
    @Override
    public void registerBindings(final BindingRegistry registry) {
        // The registry must be a BindingRegistrar; any other implementation makes this cast throw
        // ClassCastException before anything is bound.
        final BindingRegistrar registrar = (BindingRegistrar) registry;
        // Keyed by Unit.INSTANCE, so this is the default holder binding that RecipeProvider and
        // RecipeOverrideProvider resolve.
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingConfigurationHolder.class), BindingType.SINGLETON, Unit.INSTANCE, new ConfigurationHolderFactory(4));
        // RecipeCache is bound under the "recipe" key, so a lookup must use that key, not Unit, to
        // reach this provider.
        registrar.bind(Reflection.getOrCreateKotlinClass(RecipeCache.class), BindingType.PROVIDER, "recipe", new RecipeProvider());
        // ContextFileCache goes under "recipeOverride" and is built from a resolved Context plus
        // the same configuration holder.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContextFileCache.class), BindingType.PROVIDER, "recipeOverride", new RecipeOverrideProvider());
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingService.class), BindingType.SINGLETON, Unit.INSTANCE, new OnboardingServiceFactory(6));
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingPageActionHandler.class), BindingType.PROVIDER, Unit.INSTANCE, new PageActionHandlerFactory(6));

        // Register component providers.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonCondition.class), BindingType.PROVIDER, OnboardingPageCompletionCondition.conditionKey, new PageCompletionProvider(new OnboardingCommandFactory(3)));
        // Second JsonCondition binding; its own key keeps it apart from the page-completion
        // condition above.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonCondition.class), BindingType.PROVIDER, SinceLastPageCompletionCondition.key, new SinceLastPageCompletionProvider(new SinceLastConditionFactory(4)));
        // The onboarding feature is registered through FeatureRegistry rather than the registrar,
        // with ResolverProvider constructing the OnboardingFeature.
        FeatureRegistry.register(registry, OnboardingFeature.ONBOARDING_KEY, new ResolverProvider());
        // Layout providers are keyed by page key, so intro pages and ad pages each resolve their
        // own layout factory.
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), BindingType.PROVIDER, IntroPage.key, new IntroLayoutFactory(4));
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), BindingType.PROVIDER, AdOnboardingPage.pageKey, new AdLayoutFactory(6));
        // The OnboardingRecipe binding uses the default Unit key.
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingRecipe.class), BindingType.PROVIDER, Unit.INSTANCE, new ModuleFactory(5));
    }
}

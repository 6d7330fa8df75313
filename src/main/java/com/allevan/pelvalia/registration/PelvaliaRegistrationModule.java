/*
 * Registers the registration feature's dependency bindings and then wires the session check into
 * the app lifecycle. registerBindings records binder objects, each keyed by a Kotlin class plus a
 * qualifier and a scope. The qualifier is Unit.INSTANCE for unqualified entries, or a string,
 * feature, page, condition or command key. The binders built here only call resolve when invoked,
 * so their dependencies are looked up at resolve time, and the order of bind calls does not decide
 * construction order. onBindingsRegistered resolves the JwtExpirationHandler and relies on the
 * binding made for it in registerBindings.
 */
package com.allevan.pelvalia.registration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.di.binding.BindingParams;
import app.util.DateParser;
import app.di.registry.BindingRegistry;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.interfacekit.commands.system.CommandInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;
import app.commands.CommandFactory;
import app.conditions.JsonCondition;
import copyroutine.CopyRoutine;
import features.FeatureRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import logout.JwtExpirationChecker;
import logout.JwtExpirationHandler;
import app.registration.RegistrationHandler;
import app.di.assembly.BindingsModule;
import onboarding.RegistrationConfig;
import app.onboarding.LayoutProvider;
import plugins.CustomLogoutAction;
import plugins.RegistrationPreparer;
import plugins.RegistrationProcessor;
import sample.registration.ContextFileStore;
import sample.registration.RegistrationConfigurationHolder;
import recipe.RegistrationRecipe;
import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;
import app.di.resolver.BindingResolver;
import app.onboarding3.OnboardingCommandFactory;
import app.onboarding3.RegistrationViewModel;

public final class PelvaliaRegistrationModule implements BindingsModule {

    /**
     * Resolves the JwtExpirationHandler unqualified and adds it as an observer of the process-wide
     * lifecycle. Building it pulls in the JwtExpirationChecker and that checker's dependencies,
     * including the RegistrationHandler chain. The cast plus addObserver require
     * JwtExpirationHandler to be a LifecycleObserver.
     */
    @Override
    public void onBindingsRegistered(BindingResolver bindingScope) {
        // The session token is checked each time the app comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((JwtExpirationHandler) DateParser.unwrap(bindingScope.resolve(
                Reflection.getOrCreateKotlinClass(JwtExpirationHandler.class), Unit.INSTANCE, new BindingParams())));
    }

    @Override
    public void registerBindings(BindingRegistry bindingRegistry) {
        // The configuration holder is bound with BindingScope.SINGLETON under Unit.INSTANCE.
        // RecipeBinder, RecipeOverrideBinder, RegistrationConfigBinder and
        // RegistrationConfigOverrideBinder all resolve it unqualified and so draw from this one
        // binding.
        RegistrationConfigurationHolderFactory configurationHolderFactory = new RegistrationConfigurationHolderFactory(0);
        // The registry passed in must also be a BindingRegistrar or this cast throws
        // ClassCastException. FeatureRegistry.register below still receives the original registry.
        BindingRegistrar registrar = (BindingRegistrar) bindingRegistry;
        registrar.bind(
                Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class),
                BindingScope.SINGLETON,
                Unit.INSTANCE,
                configurationHolderFactory
        );

        // Qualified by the string "recipe", so a consumer must resolve RegistrationRecipe with
        // that exact qualifier. RecipeBinder itself looks the holder up unqualified.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(RegistrationRecipe.class),
                BindingScope.PROVIDER,
                "recipe",
                new RecipeBinder()
        );

        // ContextFileStore is served under "recipeOverride" and is built from an Android Context,
        // which must be bound unqualified elsewhere, plus the shared holder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ContextFileStore.class),
                BindingScope.PROVIDER,
                "recipeOverride",
                new RecipeOverrideBinder()
        );

        // RegistrationBinder answers unqualified RegistrationHandler lookups, which AttendeeBinder
        // and JwtExpirationCheckerBinder both make.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(RegistrationHandler.class),
                BindingScope.PROVIDER,
                Unit.INSTANCE,
                new RegistrationBinder()
        );

        // The same feature key feeds both the FeatureRegistry entry and the OnboardingPageKey
        // below, so the feature and its page layout share one name and version.
        FeatureKey key = RegistrationConfig.Companion.getFeatureKey();
        FeatureRegistry.register(
                bindingRegistry,
                key,
                new RegistrationConfigBinder()
        );

        // LayoutProvider is keyed by the onboarding page built from the feature key's name and
        // version, and is served by RegistrationConfigOverrideBinder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(LayoutProvider.class),
                BindingScope.PROVIDER,
                new OnboardingPageKey(key.getName(), key.getVersion()),
                new RegistrationConfigOverrideBinder()
        );

        // The qualifier here is the Java class object RegistrationViewModel.class, not a Kotlin
        // class. A ViewModel lookup must pass that same object to reach ViewModelBinder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                BindingScope.PROVIDER,
                RegistrationViewModel.class,
                new ViewModelBinder(new AttendeeBinder())
        );

        ConditionInfo.Key conditionKey = PelvaliaRegisteredCondition.Companion.getConditionKey();
        // JsonCondition is keyed by the registered-condition key, so condition lookups by that key
        // reach the wrapper around RegisteredConditionBinder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(JsonCondition.class),
                BindingScope.PROVIDER,
                conditionKey,
                new PelvaliaRegisteredConditionBinder(new RegisteredConditionBinder())
        );

        CommandInfo.Key commandKey = DeviceLinkingCommand.Companion.getKey();
        // CommandFactory is keyed by the device-linking command key.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CommandFactory.class),
                BindingScope.PROVIDER,
                commandKey,
                new OnboardingCommandFactory(0)
        );

        // This unqualified CopyRoutine binding is the one CopyRoutineBinder resolves.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CopyRoutine.class),
                BindingScope.PROVIDER,
                Unit.INSTANCE,
                new PelvaliaServiceBinder()
        );

        // RegistrationPreparer, RegistrationProcessor and CustomLogoutAction, bound here and in
        // the next two calls, are the three plugin dependencies RegistrationBinder resolves.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(RegistrationPreparer.class),
                BindingScope.PROVIDER,
                Unit.INSTANCE,
                new CopyRoutineBinder()
        );

        // RegistrationProcessor lookups get the RemoteStateRepository from RemoteStateBinder.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(RegistrationProcessor.class),
                BindingScope.PROVIDER,
                Unit.INSTANCE,
                new RemoteStateBinder()
        );

        // CustomLogoutAction lookups receive a new EmptyState each time.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CustomLogoutAction.class),
                BindingScope.PROVIDER,
                Unit.INSTANCE,
                new EmptyStateBinder()
        );

        // The checker is bound with BindingScope.PROVIDER, unlike the handler below that wraps it.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(JwtExpirationChecker.class),
                BindingScope.PROVIDER,
                Unit.INSTANCE,
                new JwtExpirationCheckerBinder()
        );

        // JwtExpirationHandler is bound with BindingScope.SINGLETON, and this is the binding
        // onBindingsRegistered resolves.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(JwtExpirationHandler.class),
                BindingScope.SINGLETON,
                Unit.INSTANCE,
                new JwtExpirationHandlerBinder()
        );
    }
}

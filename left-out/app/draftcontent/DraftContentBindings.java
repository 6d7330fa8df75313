package app.draftcontent;

import lang.Unit;

import collect.Reflection;

import app.modules.FeatureModuleBindings;
import app.conditions.JsonCondition;
import app.conditions.ProviderFunction;

import functions.Function2;

public final class DraftContentBindings implements inject.BindingsModule {

    @Override
    public final void onBindingsRegistered(resolution.DependencyResolver dependencyResolver) {
    }

    /**
     * The manager is bound with a Unit qualifier, and the condition's provider looks it up with
     * that same Unit, so the two must stay matched.
     */
    @Override
    public final void registerBindings(binding.BindingRegistry bindingRegistry) {
        ((registration.BindingRegistrar) bindingRegistry).register(Reflection.factory.classOf(DraftContentManager.class), registration.BindingScope.PROVIDER, Unit.INSTANCE, new FeatureModuleBindings(2));
        // Accessing Companion runs PasscodeEnabledCondition's static init, which creates
        // IS_ENABLED_KEY for the registration below.
        PasscodeEnabledCondition.Companion.getClass();
        // initializes the factory before the provider is created
        FeatureFactory factory = FeatureFactory.FACTORY;
        ((registration.BindingRegistrar) bindingRegistry).register(Reflection.factory.classOf(JsonCondition.class), registration.BindingScope.PROVIDER, PasscodeEnabledCondition.IS_ENABLED_KEY, new ProviderFunction((Function2) new DraftContentComponentProvider()));
    }
}

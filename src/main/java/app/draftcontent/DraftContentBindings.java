/*
 * Registers two provider bindings: one for DraftContentManager, built by FeatureModuleBindings,
 * and one for JsonCondition under PasscodeEnabledCondition's IS_ENABLED_KEY, built by
 * DraftContentComponentProvider. The condition's provider resolves the manager binding, so it
 * relies on the first registration.
 */
package app.draftcontent;

import kotlin.Unit;

import collect.Reflection;

import app.modules.FeatureModuleBindings;

import app.conditions.JsonCondition;
import app.conditions.ProviderFunction;

import kotlin.jvm.functions.Function2;

public final class DraftContentBindings implements app.di.assembly.BindingsModule {

    @Override
    public final void onBindingsRegistered(app.di.resolver.BindingResolver dependencyResolver) {
    }

    @Override
    public final void registerBindings(app.di.registry.BindingRegistry bindingRegistry) {
        ((app.di.binding.BindingRegistrar) bindingRegistry).register(Reflection.factory.classOf(DraftContentManager.class), app.di.registry.BindingScope.PROVIDER, Unit.INSTANCE, new FeatureModuleBindings(2));
        PasscodeEnabledCondition.Companion.getClass();
        // initializes the factory before the provider is created
        FeatureFactory factory = FeatureFactory.FACTORY;
        ((app.di.binding.BindingRegistrar) bindingRegistry).register(Reflection.factory.classOf(JsonCondition.class), app.di.registry.BindingScope.PROVIDER, PasscodeEnabledCondition.IS_ENABLED_KEY, new ProviderFunction((Function2) new DraftContentComponentProvider()));
    }
}

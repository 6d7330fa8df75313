/*
 * Registers two JsonCondition providers, each under its own condition KEY. Custom-answer
 * conditions come from CustomAnswerDefinition(2) through CustomAnswerConditionBinding.
 * Virtual-access-card conditions come from VirtualAccessCardConditionCreator through
 * VirtualAccessCardConditionBinding. Both share the JsonCondition class and differ only by key.
 * onBindingsRegistered does nothing.
 */
package com.allevan.pelvalia.conditions;

import app.di.registry.BindingRegistry;
import deferredcommand.CustomAnswerDefinition;
import app.conditions.JsonCondition;
import app.di.assembly.BindingsModule;
import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;
import app.di.resolver.BindingResolver;

import com.allevan.core.conditions.ConditionInfo;

import kotlin.jvm.internal.Reflection;

public final class ConditionsModule implements BindingsModule {
    @Override
    public void onBindingsRegistered(BindingResolver bindingScope) {
    }

    @Override
    public void registerBindings(BindingRegistry registry) {
        CustomAnswerCondition.Companion.getClass();
        ConditionInfo.Key customAnswerKey = CustomAnswerCondition.KEY;
        CustomAnswerConditionBinding customAnswerBinding = new CustomAnswerConditionBinding(new CustomAnswerDefinition(2));
        // The registry must be a BindingRegistrar, or this cast throws ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), BindingScope.PROVIDER, customAnswerKey, customAnswerBinding);

        VirtualAccessCardCondition.Companion.getClass();
        ConditionInfo.Key virtualAccessCardKey = VirtualAccessCardCondition.KEY;
        VirtualAccessCardConditionFactory factory = VirtualAccessCardConditionFactory.FACTORY;
        // Same class and binding scope as the custom-answer entry above; only the key tells the
        // two providers apart.
        registrar.register(Reflection.getOrCreateKotlinClass(JsonCondition.class), BindingScope.PROVIDER, virtualAccessCardKey,
        new VirtualAccessCardConditionBinding(new VirtualAccessCardConditionCreator()));
    }
}

/*
 * Registers the interests feature's dependency bindings: two recipe objects, a shared
 * configuration holder, the feature and its onboarding page, two JSON conditions and a view model.
 * Each binding pairs a type with a qualifier and a Function2 that the resolver later calls with
 * its scope and params. The holder is bound under Unit.INSTANCE, which is the same qualifier
 * ConfigurationBinding and ViewModelBinding use to resolve it, so both recipes draw on that one
 * singleton.
 */
package com.allevan.interfacekit.interests;

import Tc.H_2;

import androidx.lifecycle.ViewModel;

import binding.BindingRegistry;

import com.allevan.interfacekit.interests.viewmodel.InterestsViewModel;

import app.common.ServiceBindings;
import app.common.ServiceDefinitions;
import common.ServiceProviders;

import app.conditions.JsonCondition;

import app.modules2.BindingFactory;

import features.FeatureRegistry;

import kotlin.Unit;

import modules.BindingsModule;

import app.onboarding.LayoutProvider;

import recipe.InterestsConfigurationHolder;
import recipe.InterestsRecipe;
import recipe.InterestsRecipeOverride;

import registrar.BindingMode;
import registrar.BindingRegistrar;

import resolver.BindingScope;

import viewmodels.ViewModelFactoryBinding;

public final class InterestsModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered( BindingScope scope) {
    }

    @Override
    public final void registerBindings( BindingRegistry registry) {
        ((BindingRegistrar)registry).register(H_2.a.b(InterestsRecipe.class), BindingMode.PROVIDER, "recipe", new ConfigurationBinding());
        ((BindingRegistrar)registry).register(H_2.a.b(InterestsRecipeOverride.class), BindingMode.PROVIDER, "recipeOverride", new ViewModelBinding());
        ((BindingRegistrar)registry).register(H_2.a.b(InterestsConfigurationHolder.class), BindingMode.SINGLETON, Unit.INSTANCE, new BindingFactory(3));
        FeatureRegistry.register(registry, InterestsFeature.key, new FeatureBinding());
        ((BindingRegistrar)registry).register(H_2.a.b(LayoutProvider.class), BindingMode.PROVIDER, InterestsOnboardingPage.key, new OnboardingPageBinding());
        ((BindingRegistrar)registry).register(H_2.a.b(JsonCondition.class), BindingMode.PROVIDER, IsAnInterestCondition.IS_AN_INTEREST_KEY, new ConditionProviderBinding(new ServiceBindings(2)));
        ((BindingRegistrar)registry).register(H_2.a.b(JsonCondition.class), BindingMode.PROVIDER, NoInterestCondition.NO_INTEREST_KEY, new SecondaryConditionBinding(new ServiceDefinitions(2)));
        ((BindingRegistrar)registry).register(H_2.a.b(ViewModel.class), BindingMode.PROVIDER, InterestsViewModel.class, new ViewModelFactoryBinding(new ServiceProviders(1)));
    }
}

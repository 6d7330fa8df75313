package com.allevan.maps.geomap;

import Tc.H_2;

import ad.c_2;

import androidx.lifecycle.T_2;

import bindings.BindingRegistry;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import app.commands.BindingDefinition;

import features.FeatureRegistry;

import module.BindingsModule;

import registration.BindingKind;
import registration.DefaultBindingRegistry;

import scope.BindingScope;

import viewmodels.GeoMapViewModel;

public final class GeoMapFeatureModule implements BindingsModule {

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        GeoMapFeature.Companion.getClass();
        FeatureKey FEATURE_KEY = GeoMapFeature.FEATURE_KEY;
        // Reading the field initializes the constructor reference class
        int i = GeoMapConstructorReference.ARITY;
        FeatureRegistry.register(bindingRegistry, FEATURE_KEY, new GeoMapFeatureCreator());
        BindingDefinition definition = new BindingDefinition(4);
        ViewModelProviderBinding providerBinding = new ViewModelProviderBinding(definition);
        // The binding is keyed by the Kotlin class of T_2, with GeoMapViewModel as the concrete
        // class.
        c_2 viewModelClass = H_2.a.b(T_2.class);
        BindingKind kind = BindingKind.PROVIDER;
        ((DefaultBindingRegistry) bindingRegistry).bind(viewModelClass, kind, GeoMapViewModel.class, providerBinding);
    }

    /**
     * Nothing needs to run once the bindings are in place.
     */
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {

    }
}

/*
 * Registers the geomap bindings: two features in FeatureRegistry, a provider binding for
 * GeoMapViewModel, and factories for GeoMapRepository and LocationCache. registerBindings casts
 * the registry to BindingRegistrar, so the registry it gets must implement that interface or a
 * ClassCastException is thrown. onBindingsRegistered does nothing.
 */
package com.allevan.maps.geomap;

import Tc.H_2;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;

import app.di.registry.BindingRegistry;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import app.commands.BindingDefinition;

import features.FeatureRegistry;

import app.geo.LocationCache;
import app.geomap.GeoMapRepositoryFactory;
import app.geomap.LocationCacheFactory;
import app.geomap.feature.GeoMapDetailFeature;
import app.geomap.feature.GeoMapDetailFeatureFactory;
import app.map.GeoMapRepository;
import kotlin.Unit;

import app.di.assembly.BindingsModule;

import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;

import app.di.resolver.BindingResolver;

import app.geomap.GeoMapViewModel;

public final class GeoMapFeatureModule implements BindingsModule {

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        GeoMapFeature.Companion.getClass();
        FeatureKey FEATURE_KEY = GeoMapFeature.FEATURE_KEY;
        // Reading the field initializes the constructor reference class
        int i = GeoMapConstructorReference.ARITY;
        // The GeoMap feature is registered under FEATURE_KEY, with GeoMapFeatureCreator supplying
        // each instance.
        FeatureRegistry.register(bindingRegistry, FEATURE_KEY, new GeoMapFeatureCreator());
        BindingDefinition definition = new BindingDefinition(4);
        // The definition is wrapped so that whatever it produces reaches callers cast to
        // ViewModel.
        ViewModelProviderBinding providerBinding = new ViewModelProviderBinding(definition);
        // The binding is keyed by the Kotlin class of ViewModel, with GeoMapViewModel as the concrete
        // class.
        KClass viewModelClass = H_2.a.b(ViewModel.class);
        // The view model uses PROVIDER scope, unlike the SINGLETON scope of the repository and
        // location cache below, which pass Unit in place of a concrete class.
        BindingScope kind = BindingScope.PROVIDER;
        ((BindingRegistrar) bindingRegistry).register(viewModelClass, kind, GeoMapViewModel.class, providerBinding);
        // The map's features, the device's location and the detail shown in the map's sheet.
        ((BindingRegistrar) bindingRegistry).register(H_2.a.b(GeoMapRepository.class), BindingScope.SINGLETON, Unit.INSTANCE, new GeoMapRepositoryFactory());
        ((BindingRegistrar) bindingRegistry).register(H_2.a.b(LocationCache.class), BindingScope.SINGLETON, Unit.INSTANCE, new LocationCacheFactory());
        // The detail feature registers under its own key from
        // GeoMapDetailFeature.Companion.getKey(), separate from FEATURE_KEY.
        FeatureRegistry.register(bindingRegistry, GeoMapDetailFeature.Companion.getKey(), new GeoMapDetailFeatureFactory());
    }

    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {

    }
}

package app.feature.search;

import Tc.H_2;

import androidx.lifecycle.ViewModel;

import app.binding.BindingRegistry;
import app.binding.registry.BindingScope;
import app.binding.registry.DefaultBindingRegistry;
import app.injection.InjectionScope;
import app.module.BindingModule;
import app.ui4.ProviderBinder;
import app.search2.SearchViewModel;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import oe.F_2;

public final class FeatureRegistrar implements BindingModule {
    public FeatureRegistrar() {
    }

    @Override
    public final void onBindingsRegistered(InjectionScope scope) {
    }

    @Override
    public final void registerBindings(BindingRegistry registry) {

        SearchFeature.Companion.getClass();
        FeatureKey key = SearchFeature.searchKey;

        int index = SearchFeatureProvider.index;

        // Registers the search feature under its shared key, with a creator that builds a new
        // SearchFeature on each call.
        F_2.b(registry, key, new SearchFeatureCreator());


        ModuleFactory moduleFactory = new ModuleFactory(0);

        ProviderBinder binder = new ProviderBinder(moduleFactory);


        ad.c_2 type1 = H_2.a.b(ViewModel.class);

        // SearchViewModel is bound as a ViewModel in provider scope using ModuleFactory kind 0.
        // The cast requires a DefaultBindingRegistry, or it throws ClassCastException.
        BindingScope scope = BindingScope.PROVIDER;
        ((DefaultBindingRegistry)(registry)).bind(type1, scope, SearchViewModel.class,  binder);
    }
}

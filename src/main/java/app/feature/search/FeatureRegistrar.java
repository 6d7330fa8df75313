/*
 * Registers the search feature and its view model factory into a BindingRegistry. registerBindings
 * first puts a SearchFeatureCreator under SearchFeature.searchKey. It then binds SearchViewModel
 * through a ProviderBinder that wraps a SearchViewModelFactory. onBindingsRegistered does nothing.
 */
package app.feature.search;

import Tc.H_2;

import androidx.lifecycle.ViewModel;

import app.di.registry.BindingRegistry;
import app.di.registry.BindingScope;
import app.di.registry.BindingRegistry;
import app.di.resolver.BindingResolver;
import app.di.assembly.BindingsModule;
import app.ui4.ProviderBinder;
import app.search2.SearchViewModel;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import features.FeatureRegistry;

public final class FeatureRegistrar implements BindingsModule {
    public FeatureRegistrar() {
    }

    @Override
    public final void onBindingsRegistered(BindingResolver scope) {
    }

    @Override
    public final void registerBindings(BindingRegistry registry) {

        SearchFeature.Companion.getClass();
        FeatureKey key = SearchFeature.searchKey;

        // This field is assigned in a static block rather than as a constant. Reading it therefore
        // makes the JVM run SearchFeatureProvider's static initializer here, if it has not run
        // yet.
        int index = SearchFeatureProvider.index;

        FeatureRegistry.register(registry, key, new SearchFeatureCreator());


        SearchViewModelFactory moduleFactory = new SearchViewModelFactory();

        ProviderBinder binder = new ProviderBinder(moduleFactory);


        kotlin.reflect.KClass type1 = H_2.a.b(ViewModel.class);

        // SearchViewModel is bound as a ViewModel in provider scope using SearchViewModelFactory.
        // The cast requires a BindingRegistry, or it throws ClassCastException.
        BindingScope scope = BindingScope.PROVIDER;
        ((BindingRegistry)(registry)).bind(type1, scope, SearchViewModel.class,  binder);
    }
}

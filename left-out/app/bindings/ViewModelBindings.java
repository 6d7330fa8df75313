/*
 * Registers a provider binding for the list view model with the binding registry, and does nothing
 * once bindings are in place.
 */
package app.bindings;

import Tc.H_2;

import ad.c_2;

import androidx.lifecycle.T_2;

import binder.BindingRegistry;

import com.allevan.interfacekit.list.viewmodel.ListViewModel;

import app.common.ServiceDefinitions;

import modules.BindingsModule;

import app.ui4.ProviderBinder;

import registration.BindingRegistrar;
import registration.BindingType;

import scope.BindingScope;

public final class ViewModelBindings implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        ProviderBinder providerBinder = new ProviderBinder(new ServiceDefinitions(3));
        // The key class comes from T_2.class; the registry is then cast to BindingRegistrar, so
        // any other registry type throws ClassCastException.
        c_2 kClass = H_2.a.b(T_2.class);
        ((BindingRegistrar) bindingRegistry).bind(kClass, BindingType.PROVIDER, ListViewModel.class, providerBinder);
    }
}

package app.modules2;

import Fc.D_2;

import Tc.H_2;

import bindings.BindingRegistry;

import injection.BindingScope;

import modules.BindingsModule;

import permissions.PermissionsManager;

import registration.BindingRegistrar;
import registration.Lifetime;

/**
 * Registers PermissionsManager as a singleton built by BindingFactory(0). Nothing runs after
 * registration.
 */
public final class PermissionsModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        BindingFactory bindingFactory = new BindingFactory(0);
        D_2 unit = D_2.a;
        ad.c_2 managerClass = H_2.a.b(PermissionsManager.class);
        Lifetime lifetime = Lifetime.SINGLETON;
        ((BindingRegistrar) bindingRegistry).register(managerClass, lifetime, unit, bindingFactory);
    }
}

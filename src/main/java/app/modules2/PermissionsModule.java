/*
 * Supplies the permission bindings to the DI setup by calling register once on the registry it is
 * given.
 */
package app.modules2;

import kotlin.Unit;

import Tc.H_2;

import app.di.registry.BindingRegistry;

import app.di.resolver.BindingResolver;

import app.di.assembly.BindingsModule;

import app.permissions.PermissionManager;

import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;

/**
 * Registers PermissionManager as a singleton built by BindingFactory(0). Nothing runs after
 * registration.
 */
public final class PermissionsModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        BindingFactory bindingFactory = new BindingFactory(0);
        Unit unit = Unit.INSTANCE;
        // The entry is keyed by the interface's class, not by PermissionsController.
        kotlin.reflect.KClass managerClass = H_2.a.b(PermissionManager.class);
        BindingScope lifetime = BindingScope.SINGLETON;
        ((BindingRegistrar) bindingRegistry).register(managerClass, lifetime, unit, bindingFactory);
    }
}

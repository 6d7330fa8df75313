package app.di;

import kotlin.Unit;

import collect.Reflection;

import com.allevan.interfacekit.counter.CounterResolver;

import modules.BindingsModule;

import binding.BindingRegistry;

import registration.BindingKind;

import scope.BindingScope;

/**
 * Registers one provider binding for CounterResolver, built by ModuleBindings kind 0. Nothing runs
 * once bindings are registered.
 */
public final class CounterModule implements BindingsModule {
    @Override // modules.BindingsModule
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override // modules.BindingsModule
    public final void registerBindings(BindingRegistry bindingRegistry) {
        ((registration.BindingRegistrar) bindingRegistry).register(Reflection.factory.kClassOf(CounterResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, new ModuleBindings(0));
    }
}

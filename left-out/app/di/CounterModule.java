package app.di;

import lang.Unit;

import collect.Reflection;

import com.allevan.interfacekit.counter.CounterKey;

import modules.BindingsModule;

import binding.BindingRegistry;

import registry.BindingKind;

import scope.BindingScope;

/**
 * Registers a single provider binding for CounterKey, built by ModuleBindings kind 0. Nothing runs
 * once bindings are registered.
 */
public final class CounterModule implements BindingsModule {
    @Override // modules.BindingsModule
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override // modules.BindingsModule
    public final void registerBindings(BindingRegistry bindingRegistry) {
        ((registry.BindingRegistrar) bindingRegistry).register(Reflection.factory.kClassOf(CounterKey.class), BindingKind.PROVIDER, Unit.INSTANCE, new ModuleBindings(0));
    }
}

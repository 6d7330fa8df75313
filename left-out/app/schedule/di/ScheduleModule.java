/*
 * Registers the schedule bindings with the registry: ScheduleStore as a singleton and
 * ScheduleService as a provider. Both use the Unit value as their qualifier, and each is built by
 * a definition switch created with an integer case. onBindingsRegistered does nothing.
 */
package app.schedule.di;

import binding.BindingRegistry;

import collect.ClassReferenceFactory;
import collect.Reflection;

import lang.Unit;

import modules.BindingsModule;

import reflection.KClass;

import registration.BindingKind;
import registration.BindingRegistrar;

import scheduleservice.ScheduleService;

import schedulestore.ScheduleStore;

import scope.BindingScope;

import switches.ProviderDefinitionSwitch;
import switches.SingletonDefinitionSwitch;

public final class ScheduleModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope scope) {}

    @Override
    public final void registerBindings(BindingRegistry registry) {
        SingletonDefinitionSwitch storeDefinition = new SingletonDefinitionSwitch(3);
        Unit noQualifier = Unit.INSTANCE;
        ClassReferenceFactory factory = Reflection.factory;
        KClass storeClass = factory.getOrCreateKotlinClass(ScheduleStore.class);
        BindingKind singleton = BindingKind.SINGLETON;
        // The registry is cast to BindingRegistrar, so a registry of any other type fails here
        // with ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.register(storeClass, singleton, noQualifier, storeDefinition);
        ProviderDefinitionSwitch serviceDefinition = new ProviderDefinitionSwitch(2);
        // Uses the same registrar and qualifier as the store; only the class, the kind and the
        // definition differ.
        registrar.register(factory.getOrCreateKotlinClass(ScheduleService.class), BindingKind.PROVIDER, noQualifier, serviceDefinition);
    }
}

/*
 * Registers this module's bindings: four automations, each tied to its class's key through
 * AutomationHelper.bindAutomation, then two singleton registrations for ScheduleSettings and
 * CoreServices. The registry passed in is cast to BindingRegistrar for every call, so
 * registerBindings needs a registry that is also a registrar. Each automation gets a factory
 * object whose integer constructor argument picks the case it builds. onBindingsRegistered is
 * empty, so nothing runs after registration.
 */
package app.modules;

import Fc.D_2;

import Tc.H_2;

import bindings.BindingRegistry;

import core.CoreAutomations;
import core.CoreServices;
import core.RemoteStateStore;

import app.commands.BindingDefinition;
import app.commands.CommandDefinition;

import dsl.AutomationHelper;

import injection.BindingsModule;

import myschedule.MyScheduleAutomation;
import myschedule.RemoveFromMyActivitiesAutomation;

import registry.BindingLifetime;
import registry.BindingRegistrar;

import scope.BindingScope;

import settings.ScheduleSettings;

public final class AutomationBindings implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        CoreAutomations.Companion.getClass();
        AutomationHelper.bindAutomation((BindingRegistrar) bindingRegistry, CoreAutomations.key, new CoreAutomationBinding(0));
        RemoteStateStore.Companion.getClass();
        AutomationHelper.bindAutomation((BindingRegistrar) bindingRegistry, RemoteStateStore.key, new RemoteStateBinding(0));
        MyScheduleAutomation.Companion.getClass();
        AutomationHelper.bindAutomation((BindingRegistrar) bindingRegistry, MyScheduleAutomation.key, new ScheduleAutomationBinding(0));
        RemoveFromMyActivitiesAutomation.Companion.getClass();
        // ServiceBinder with id 0 is the factory whose case 0 builds
        // RemoveFromMyActivitiesAutomation from dependencies resolved out of the scope.
        AutomationHelper.bindAutomation((BindingRegistrar) bindingRegistry, RemoveFromMyActivitiesAutomation.key, new ServiceBinder(0));
        ((BindingRegistrar) bindingRegistry).register(H_2.a.b(ScheduleSettings.class), BindingLifetime.SINGLETON, D_2.a, new CommandDefinition(1));
        ((BindingRegistrar) bindingRegistry).register(H_2.a.b(CoreServices.class), BindingLifetime.SINGLETON, D_2.a, new BindingDefinition(1));
    }
}

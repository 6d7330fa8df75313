/*
 * Registers one CommandFactory binding with provider scope under ToggleDraftContentCommand's key,
 * backed by FeatureModuleBindings(1). The post-registration hook does nothing.
 */
package app.commands2;

import Tc.H_2;

import app.commands.CommandFactory;
import app.modules.FeatureModuleBindings;

import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;
import app.di.registry.BindingRegistry;
import app.di.assembly.BindingsModule;
import app.di.resolver.BindingResolver;

import com.allevan.interfacekit.commands.system.CommandInfo;

public final class CommandModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingResolver bindingScope) {}

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        ToggleDraftContentCommand.Companion.getClass();
        CommandInfo.Key key = ToggleDraftContentCommand.KEY;
        FeatureModuleBindings bindindings = new FeatureModuleBindings(1);
        // The cast assumes the registry passed in is a BindingRegistrar; any other implementation
        // throws ClassCastException.
        BindingRegistrar bindingRegistrar = (BindingRegistrar) bindingRegistry;
        bindingRegistrar.register(H_2.a.b(CommandFactory.class), BindingScope.PROVIDER, key, bindindings);
    }
}

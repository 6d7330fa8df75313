package app.commands2;

import Tc.H_2;

import app.commands.CommandFactory;
import app.modules.FeatureModuleBindings;

import app.di.binding.BindingKind;
import app.di.binding.BindingRegistrar;
import app.di.core.BindingRegistry;
import app.di.module.BindingsModule;
import app.di.scope.BindingScope;

import com.allevan.interfacekit.commands.system.CommandInfo;

/**
 * Registers the command factory for the draft-content toggle command, keyed by that command's KEY.
 */
public final class CommandModule implements BindingsModule {
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {}

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        ToggleDraftContentCommand.Companion.getClass();
        CommandInfo.Key key = ToggleDraftContentCommand.KEY;
        FeatureModuleBindings bindindings = new FeatureModuleBindings(1);
        BindingRegistrar bindingRegistrar = (BindingRegistrar) bindingRegistry;
        // The registry must also implement BindingRegistrar, or the cast above throws
        // ClassCastException.
        bindingRegistrar.register(H_2.a.b(CommandFactory.class), BindingKind.PROVIDER, key, bindindings);
    }
}

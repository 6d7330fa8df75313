/*
 * Registers two provider bindings keyed by class, both with Unit.a: CommandExecutor built by
 * CommandDefinition(0), and CommandHandler built by BindingDefinition(0), which returns a
 * ConcreteCommandExecutor. The registry is cast to BindingRegistrar, so any other BindingRegistry
 * throws ClassCastException. onBindingsRegistered does nothing.
 */
package app.commands;

import app.types.Unit;

import collect.Reflection;

import app.binding.modules.BindingsModule;
import app.binding.registry.BindingRegistry;
import app.binding.registrar.BindingRegistrar;
import app.binding.registrar.BindingKind;
import app.binding.scope.BindingScope;

import com.allevan.interfacekit.commands.system.CommandExecutor;

public final class CommandsModule implements BindingsModule {
    @Override
    public final void registerBindings(BindingRegistry registry) {
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.a(Reflection.a.b(CommandExecutor.class), BindingKind.PROVIDER, Unit.a, new CommandDefinition(0));
        registrar.a(Reflection.a.b(CommandHandler.class), BindingKind.PROVIDER, Unit.a, new BindingDefinition(0));
    }

    @Override
    public final void onBindingsRegistered(BindingScope scope) {
    }
}

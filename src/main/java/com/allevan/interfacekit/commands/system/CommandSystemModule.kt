package com.allevan.interfacekit.commands.system

import app.commands.CommandFactory
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.ui4.CommandBindingFactory
import com.allevan.interfacekit.commands.PresentAppStoreCommand

/**
 * Binds the app store command. (app.commands.CommandsModule binds the registry that finds a
 * command by its key and the handler that runs commands.)
 */
class CommandSystemModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(CommandFactory::class, BindingScope.PROVIDER, PresentAppStoreCommand.KEY, CommandBindingFactory())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

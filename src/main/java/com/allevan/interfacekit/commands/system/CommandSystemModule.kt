package com.allevan.interfacekit.commands.system

import app.commands.CommandFactory
import app.commands.CommandHandler
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.ui4.CommandBindingFactory
import app.util.unwrap
import com.allevan.interfacekit.commands.PresentAppStoreCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Binds the command system: the registry that finds a command by its key, the handler that runs
 * commands on the IO dispatcher (as app.commands.BindingDefinition builds it), and the app store
 * command. (app.commands.CommandsModule and
 * the root module bind the same once their merged factories compile.)
 */
class CommandSystemModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(CommandRegistry::class, BindingScope.PROVIDER, Unit) { CommandRegistry(this) }
        registry.bind(CommandHandler::class, BindingScope.PROVIDER, Unit) {
            ConcreteCommandExecutor(
                unwrap(resolve(CommandRegistry::class, Unit, BindingParams())) as CommandRegistry,
                CoroutineScope(Dispatchers.IO),
            )
        }
        registry.register(CommandFactory::class, BindingScope.PROVIDER, PresentAppStoreCommand.KEY, CommandBindingFactory())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}

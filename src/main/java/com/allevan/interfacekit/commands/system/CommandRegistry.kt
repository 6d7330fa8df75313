package com.allevan.interfacekit.commands.system

import app.commands.CommandFactory
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/**
 * Finds the command bound under a key: each command is bound as a CommandFactory qualified by its
 * CommandInfo.Key.
 */
open class CommandRegistry(private val resolver: BindingResolver) {
    fun find(key: CommandInfo.Key): CommandFactory? =
        resolver.resolve(CommandFactory::class, key, BindingParams())?.second
}

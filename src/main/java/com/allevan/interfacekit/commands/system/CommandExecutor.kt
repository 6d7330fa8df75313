package com.allevan.interfacekit.commands.system

import app.di.resolver.BindingResolver

/**
 * The command registry under the name the commands module and the binding definitions give it:
 * it finds a command by its key among the bindings of [resolver].
 */
class CommandExecutor(resolver: BindingResolver) : CommandRegistry(resolver)

/*
 * Runs commands whose factories are found by key in a CommandRegistry. Both entry points resolve
 * the factory synchronously before anything else. isAvailable hands the factory's flow straight
 * back for the caller to collect. execute instead collects only the first value inside a coroutine
 * on the given scope and logs any exception there rather than propagating it.
 */
package com.allevan.interfacekit.commands.system

import app.commands.CommandFactory
import app.commands.CommandHandler
import core.CoreServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.log.logError
import state.RemoteStateStore

class ConcreteCommandExecutor(
    private val executor: CommandRegistry,
    private val context: CoroutineScope,
) : CommandHandler {
    override fun isAvailable(action: CommandInfo, store: RemoteStateStore?): Flow<Boolean> {
        val command = resolveExecutor(action)
        return command.create(params = action.params, store = store)
    }

    override fun execute(action: CommandInfo, store: RemoteStateStore?) {
        val command = resolveExecutor(action)

        // Returns at once; the command runs later in the scope's coroutine, so callers get no
        // result or error back.
        context.launch {
            try {
                // The emitted value is discarded; an empty flow makes first() throw
                // NoSuchElementException, which the catch logs.
                command.create(action.params, store).first()
            } catch (e: Throwable) {
                CoreServices.container().logger.logError("Command thrown exception", throwable = e)
            }
        }
    }

    /**
     * Unregistered keys throw IllegalArgumentException here, before any coroutine starts, so the
     * catch in execute never sees them.
     */
    private fun resolveExecutor(action: CommandInfo): CommandFactory = requireNotNull(executor.find(action.key)) {
        "Unable to resolve command: ${action.key}"
    }
}

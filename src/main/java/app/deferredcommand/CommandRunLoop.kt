/*
 * Reads the stored deferred commands, passes each to the handler registered for its key, and
 * stores back only the states the handlers return.
 */
package app.deferredcommand

import app.log.logError as log
import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * The run loop of a [ConcreteDeferredCommandService].
 */
internal suspend fun ConcreteDeferredCommandService.runCommandLoop() {
    val commands = DeferredCommandStorage(projectUrlResolver.projectConfig).states.get()
    val pendingCommands = mutableSetOf<DeferredCommandState>()
    for (command in commands) {
        // A command with no handler is skipped, and one whose handler throws is logged, so neither
        // is written back.
        val handler = commandsByKey[command.key] ?: continue
        try {
            pendingCommands += handler.execute(command)
        } catch (e: Exception) {
            logger.log("DeferredCommand ${command.key} threw an exception: ${e.message}.", e)
        }
    }
    DeferredCommandStorage(projectUrlResolver.projectConfig).states.set(pendingCommands)
}

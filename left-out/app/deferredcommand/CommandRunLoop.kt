package app.deferredcommand

import app.logging.log
import app.storage.keyValueStore
import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * The run loop of a [ConcreteDeferredCommandService].
 */
internal suspend fun ConcreteDeferredCommandService.runCommandLoop() {
    val commands = DeferredCommandStorage(projectUrlResolver.project.keyValueStore()).states.get()
    val pendingCommands = mutableSetOf<DeferredCommandState>()
    for (command in commands) {
        // Commands with no handler, or whose handler throws, are not carried over and so leave
        // storage.
        val handler = commandsByKey[command.key] ?: continue
        try {
            pendingCommands += handler.run(command)
        } catch (e: Exception) {
            logger.log("DeferredCommand ${command.key} threw an exception: ${e.message}.", e)
        }
    }
    // The stored set is replaced by what the handlers returned.
    DeferredCommandStorage(projectUrlResolver.project.keyValueStore()).states.set(pendingCommands)
}

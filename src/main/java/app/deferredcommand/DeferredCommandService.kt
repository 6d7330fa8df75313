package app.deferredcommand

import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * Keeps a command in the current project's store and runs it as soon as commands may run.
 */
interface DeferredCommandService {
    suspend fun runCommand(commandState: DeferredCommandState)
}

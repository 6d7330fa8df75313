package app.deferredcommand

import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * Runs the deferred commands of one key; returns the commands to keep for a later run.
 */
interface CommandHandler {
    fun getKey(): DeferredCommandKey

    suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState>
}

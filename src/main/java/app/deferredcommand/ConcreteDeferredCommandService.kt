/*
 * Keeps deferred commands in storage and runs them on the given dispatcher whenever a new session
 * starts while the command source is eligible. A new session id is set on every foreground start
 * and after each newly stored command. The combined session and eligibility flow then restarts the
 * run loop, and collectLatest cancels any run still in progress. A mutex makes the loop's
 * read-and-replace and runCommand's append take turns.
 */
package app.deferredcommand

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.ProjectUrlResolver
import app.logging.Logger
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

class ConcreteDeferredCommandService(
    commandHandlerList: ArrayList<CommandHandler>,
    internal val projectUrlResolver: ProjectUrlResolver,
    internal val logger: Logger,
    commandSource: CommandSource,
    lifecycleOwner: ProcessLifecycleOwner,
    coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) : DeferredCommandService, DefaultLifecycleObserver {
    internal val commandsByKey: Map<DeferredCommandKey, CommandHandler>
    private val sessionId = MutableStateFlow(UUID.randomUUID())

    /** Held while the stored commands are read and replaced, so that a command deferred meanwhile is kept. */
    private val storageLock = Mutex()

    init {
        // If two handlers report the same key, the later one in the list wins.
        commandsByKey = commandHandlerList.associateBy { it.getKey() }

        // Runs the pending commands each time the session restarts while eligible.
        coroutineScope.launch {
            // distinctUntilChanged drops repeats of the same pair, so only a new session id or a
            // change in eligibility starts a run.
            combine(sessionId, commandSource.isEligible) { sessionId, isEligible ->
                sessionId to isEligible
            }.distinctUntilChanged().collectLatest { (_, isEligible) ->
                if (isEligible) {
                    withContext(dispatcher) {
                        storageLock.withLock { runCommandLoop() }
                    }
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(this)
    }

    override suspend fun runCommand(commandState: DeferredCommandState) {
        withContext(dispatcher) {
            val storage = DeferredCommandStorage(projectUrlResolver.projectConfig)
            // The append holds the lock so that a running loop cannot overwrite it with its older
            // snapshot.
            storageLock.withLock { storage.states.set(storage.states.get() + commandState) }
        }
        // Set after the write so that the restarted loop reads the new command.
        sessionId.value = UUID.randomUUID()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Whenever we come to the foreground, we must restart the run loop.
        sessionId.value = UUID.randomUUID()
    }

}

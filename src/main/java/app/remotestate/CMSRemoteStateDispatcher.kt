/*
 * Routes remote state entries to one RemoteStateTracker per project and caches each tracker in
 * remoteStates under its project tag. saveRemoteState works out the tag and finds or builds the
 * tracker. It merges custom entries into a single "custom" entry, adds the result to the app queue
 * or the project queue, flushes that queue, and dispatches when the entry is immediate or the
 * project queue grows past the configured limit. For the current project, the tracker is the first
 * one CurrentProjectStateFlow yields from the repository state switched on that project. Every
 * queue wraps the same pendingEntries, and a lifecycle pause flushes the current project's
 * tracker.
 */
package app.remotestate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.common.ProjectUrlResolver
import app.common.messagesStorage
import app.di.Providers
import app.files.ContentHandler
import app.flow.CurrentProjectStateFlow
import app.ota.api.OtaApi
import app.ota.api.SignatureGeneratorClient
import config.RemoteStateRepository
import app.state.StateFlowSource
import app.util.switchOnProject
import com.google.android.gms.internal.measurement.j0_2
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.CustomRemoteStateEntry
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.RemoteStateTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull

/**
 * Implementation of [RemoteStateStore] that integrates with core-api remote state mechanism.
 *
 * It provides in-memory/in-storage queue that tracks incoming events and performs
 * auto-dispatch or manual flush based on provided project configuration.
 *
 * It also creates a unique [RemoteStateTracker] for each project that is used.
 */
internal class CMSRemoteStateDispatcher(
    private val coreAPI: OtaApi,
    private val storage: SignatureGeneratorClient,
    private val repository: RemoteStateRepository,
    val projectProvider: ContentHandler,
    val configurationProvider: Providers<ProjectUrlResolver>,
    private val dispatchers: kotlinx.serialization.json.Json,
    private val scope: kotlinx.coroutines.CoroutineScope
) : RemoteStateStore {

    /**
     * Cache keyed by project tag. It is filled by findOrCreateRemoteState for other projects and
     * by CurrentProjectStateMapper for the current one, so later saves for the same tag reuse the
     * tracker.
     */
    val remoteStates = HashMap<String, RemoteStateTracker>()

    /**
     * Read once, from whatever configuration the provider returns at construction time. Every
     * RemoteStateQueue built in createRemoteState wraps this same object.
     */
    private val pendingEntries = messagesStorage(configurationProvider.get().storageReader)
        .remoteStateEntries

    /**
     * A null tag or the current tag goes through observation. Any other tag builds that project's
     * configuration, reads its stored remote state and caches the new tracker. For example, with
     * current tag "a", a request for "b" calls forProject("b").
     */
    private suspend fun findOrCreateRemoteState(projectTag: String?): RemoteStateTracker {
        if (projectTag == null) return observeRemoteStates()
        if (projectTag == projectProvider.currentTag()) return observeRemoteStates()
        val configuration = configurationProvider.get()
            .forProject(projectTag)
        val remoteState = RemoteStateStorage(configuration.projectConfig)
            .configuration
            .get()
        return createRemoteState(projectTag, configuration, remoteState)
            .also { remoteStates[projectTag] = it }
    }

    // Waits for the first tracker built from the current project's configuration.
    private suspend fun observeRemoteStates(): RemoteStateTracker {
        val configurations = StateFlowSource(repository.state)
            .switchOnProject(projectProvider)
        // first() suspends until the repository state yields a tracker for the current project.
        return CurrentProjectStateFlow(configurations, this)
            .first()
    }

    /**
     * Stores remoteState in the project's RemoteStateStorage before building the tracker, so a
     * later findOrCreateRemoteState for that project reads it back. It does not cache the tracker
     * itself; its callers do.
     */
    fun createRemoteState(
        projectTag: String,
        projectResolver: ProjectUrlResolver,
        remoteState: CoreConfiguration.RemoteState?
    ): RemoteStateTracker {
        val config = projectResolver.projectConfig
        RemoteStateStorage(config)
            .configuration
            .set(remoteState)
        val queue = RemoteStateQueue(pendingEntries)
        return RemoteStateTracker(
            projectResolver,
            projectTag,
            coreAPI,
            storage,
            remoteState,
            queue,
            dispatchers,
            scope
        )
    }

    /**
     * Returns at once and does the work in scope. If no tag is passed and no project is current,
     * the entry is dropped.
     */
    override fun saveRemoteState(entry: RemoteStateEntry, projectTag: String?) {
        scope.launch {
            val tag = projectTag ?: projectProvider.currentTag() ?: return@launch
            val remoteState = remoteStates[tag] ?: findOrCreateRemoteState(tag)
            val queueEntry = when (entry) {
                is CustomRemoteStateEntry -> {
                    val customState = remoteState.customState.get()
                    // A null value is stored as JsonNull, so the key stays in the custom object.
                    val value = entry.value ?: JsonNull
                    // Custom values live in the container under the empty key. The whole custom
                    // state is stored again and queued as one "custom" entry, so every entry
                    // carries the full object.
                    val container = customState.states.getOrPut("") { LinkedHashMap() }
                    container[entry.key] = value
                    remoteState.customState.set(customState)
                    RemoteStateEntry(
                        "custom",
                        customState.toJsonObject(),
                        entry.scope,
                        entry.immediate
                    )
                }
                else -> entry
            }

            val queue = remoteState.queue
            // APP-scope entries go to the tracker's appQueue and all others go to its project
            // queue. Each queue is flushed right after the add.
            when (queueEntry.scope) {
                RemoteStateEntry.Scope.APP -> {
                    remoteState.appQueue.add(queueEntry)
                    remoteState.appQueue.flush()
                }
                else -> {
                    queue.add(queueEntry)
                    queue.flush()
                }
            }

            // With no configuration the entry is only queued and never dispatched here.
            val configuration = remoteState.configuration ?: return@launch

            // Only the project queue is counted, so APP-scope entries never push it past the
            // limit. With a limit of 10, an eleventh queued entry triggers dispatch and a tenth
            // does not.
            if (entry.immediate || queue.size > configuration.limit) {
                remoteState.dispatch(RemoteStateDispatchStep(remoteState))
            }
        }
    }

    override fun getStateFlow(): kotlinx.serialization.json.Json = dispatchers

    // The store observes the activity's lifecycle as a DefaultLifecycleObserver, which is told of
    // a pause through onPause only.
    override fun onPause(owner: LifecycleOwner) = dispatchOnLifecyclePause()

    /**
     * Also reached through onPause. A null current tag finds nothing in the cache and falls
     * through to observation before the flush.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun dispatchOnLifecyclePause() {
        scope.launch {
            scope.launch {
                val projectTag = projectProvider.currentTag()
                val remoteState = remoteStates[projectTag] ?: observeRemoteStates()
                remoteState.flush()
            }
        }
    }

}

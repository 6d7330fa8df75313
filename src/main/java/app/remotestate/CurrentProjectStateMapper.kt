/*
 * Turns each configuration emitted upstream into a fresh RemoteStateTracker for the current
 * project. It caches that tracker in the dispatcher's remoteStates and passes it downstream, which
 * is how observeRemoteStates gets its result.
 */
package app.remotestate

import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateTracker
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentProjectStateMapper(
    private val collector: FlowCollector<RemoteStateTracker>,
    private val dispatcher: CMSRemoteStateDispatcher
) : FlowCollector<CoreConfiguration> {

    override suspend fun emit(value: CoreConfiguration) {
        // Throws IllegalStateException when no project is current.
        val tag = dispatcher.projectProvider.currentTag() ?: error("Project tag must be set at this step")
        val configuration = dispatcher.configurationProvider.get()
        val state = dispatcher.createRemoteState(tag, configuration, value.remoteState)
        // The tag is read again, so the tracker is cached under whichever tag is current at that
        // moment.
        dispatcher.projectProvider.currentTag()?.let {
            dispatcher.remoteStates[it] = state
        }
        collector.emit(state)
    }

}

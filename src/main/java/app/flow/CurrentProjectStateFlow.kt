package app.flow

import app.remotestate.CMSRemoteStateDispatcher
import app.remotestate.CurrentProjectStateMapper
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The remote state of the current project, built by [dispatcher] for each core configuration
 * that [configurations] gives.
 */
internal class CurrentProjectStateFlow(
    private val configurations: Flow<CoreConfiguration>,
    private val dispatcher: CMSRemoteStateDispatcher,
) : Flow<RemoteStateTracker> {
    override suspend fun collect(collector: FlowCollector<RemoteStateTracker>) =
        configurations.collect(CurrentProjectStateMapper(collector, dispatcher))
}

package app.remotestate

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher
import kotlinx.coroutines.channels.consumeEach

class ProjectRemoteStateCollector(private val dispatcher: ProjectRemoteStateDispatcher) {

    /**
     * Suspends until the queue is closed; a step that throws cancels the queue and the exception
     * propagates.
     */
    suspend fun run() {
        // runs the queued steps one after another; the queue is cancelled once collection ends
        dispatcher.dispatchQueue.consumeEach { step ->
            step()
        }
    }
}

/*
 * Lets this step be called as step(), which runs the dispatcher's performDispatch.
 */
package app.remotestate

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher

class RemoteStateDispatchStep(private val dispatcher: ProjectRemoteStateDispatcher) {

    suspend operator fun invoke() {
        dispatcher.performDispatch()
    }
}

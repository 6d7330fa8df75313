package plugins

import app.common.ProjectUrlResolver
import app.remotestate.RemoteStateStore
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.RemoteStates
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.models.Registration
import com.allevan.pelvalia.registration.model.RegistrationData
import localstorage.LocalStorage
import settings.registrationSettings

/**
 * Keeps the session the registration page gave (its token and the user id), marks the attendee
 * registered and sends the registered state as the project's "pelvalia" remote state.
 */
class RemoteStateRepository(
    private val localStorage: LocalStorage,
    private val dispatcher: RemoteStateStore,
) : RegistrationProcessor {
    override fun save(data: RegistrationData) {
        val storage = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings()
        storage.sessionToken().set(data.jwt)
        storage.sessionUser().set(data.userId)
        storage.registered.set(true)
        val state = storage.state().get().copy(registration = Registration(true))
        storage.state().set(state)
        RemoteStates.putRemoteState(
            dispatcher, "pelvalia",
            dispatcher.stateFlow.encodeToJsonElement(DispatchedPelvaliaState.serializer(), state),
            RemoteStateEntry.Scope.PROJECT, true, null,
        )
    }
}

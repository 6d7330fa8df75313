/*
 * Fetches the signed-in attendee from the account API and turns the reply into a
 * DispatchedPelvaliaState, which it keeps in the registration storage and publishes as the
 * project-scoped "pelvalia" remote state. refresh runs that fetch on the injected scope and only
 * logs failures, while fetchAndDispatchAsync can be awaited directly and lets the API's or
 * storage's exceptions through. Every run reads the token, user id and attendee address from
 * storage again.
 */
package app.attendee

import app.common.ProjectUrlResolver
import app.log.logError
import app.remotestate.RemoteStateStore
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.RemoteStates
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localstorage.LocalStorage
import pelvalia.api.PelvaliaApi
import settings.registrationSettings

/**
 * Fetches the attendee from the attendee address of the kept registration configuration, followed
 * by the attendee's user id, with the session token as Bearer authorization.
 */
class ConcreteAttendeeService(
    private val api: PelvaliaApi,
    private val localStorage: LocalStorage,
    private val remoteState: RemoteStateStore,
    private val scope: CoroutineScope,
    private val logger: GeofenceLogger,
) : AttendeeService {

    override fun refresh() {
        scope.launch {
            try {
                fetchAndDispatchAsync()
            } catch (e: Exception) {
                // Failures are only logged, so a caller of refresh never learns whether the fetch
                // failed or returned null.
                logger.logError("The attendee could not be fetched", e)
            }
        }
    }

    override suspend fun fetchAndDispatchAsync(): DispatchedPelvaliaState? {
        val storage = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings()
        // A missing token, user id or attendee address ends with null before the API is called, so
        // nothing is stored or sent.
        val jwt = storage.jwt().get() ?: return null
        val attendeeId = storage.userId().get() ?: return null
        val url = storage.configuration.get()?.attendeeUrl ?: return null
        // The id is appended to the address with no separator, so "attendees/" and "42" give
        // "attendees/42".
        val attendee = api.getAttendee("$url$attendeeId", "Bearer $jwt")
        val state = DispatchedPelvaliaState(attendee.answers, attendee.postalCode, attendee.virtualAccessCards.map { it.id })
        // The state is stored before it is sent, so it stays kept even if sending it throws.
        storage.state().set(state)
        RemoteStates.putRemoteState(
            remoteState, "pelvalia",
            remoteState.stateFlow.encodeToJsonElement(DispatchedPelvaliaState.serializer(), state),
            RemoteStateEntry.Scope.PROJECT, true, null,
        )
        return state
    }
}

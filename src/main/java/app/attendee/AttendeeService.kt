package app.attendee

import com.allevan.pelvalia.models.DispatchedPelvaliaState

/**
 * The signed-in attendee's profile: fetched from the account API, kept as the attendee's state in
 * the registration storage and sent as the project's "pelvalia" remote state.
 */
interface AttendeeService {
    /** Fetches the attendee again in the background. */
    fun refresh()

    /** Fetches the attendee and keeps and sends its state; null while nobody is signed in. */
    suspend fun fetchAndDispatchAsync(): DispatchedPelvaliaState?
}

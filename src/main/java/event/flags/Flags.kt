package event.flags

import kotlinx.serialization.Serializable

/** What the user agreed to be notified of by the event. */
object Flags {
    /** [NONE] until the user allows notifications for the reminders, then [REMINDERS]. */
    @Serializable
    enum class State { NONE, REMINDERS }
}

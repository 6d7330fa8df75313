package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.HeaderState
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.SelectedSchedule
import com.allevan.interfacekit.topbar.TopBarState
import com.allevan.interfacekit.filtering.FilteringHandler

/** One of the user's interests, as the interests' remote state names it. */
typealias Interest = String

/** The schedule's own filters (the user's schedule, the user's interests). */
typealias ScheduleFilter = SelectedSchedule

/**
 * What the schedule loads: the items that the screen's [filtering] lets through as it is when they
 * load and, when the "my interests" filter is on, only those tagged with one of [interests].
 */
data class ScheduleQuery(
    val filtering: FilteringHandler,
    val interests: Set<Interest>?,
)

/** The schedule's items could not be read for a query. */
class ScheduleQueryException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The header's top bar, without buttons until the screen is loaded. */
val HeaderState.topBarState: TopBarState<ScheduleAction>
    get() = topBar ?: TopBarState(emptyList())

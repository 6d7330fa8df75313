/*
 * Suspends until the filtering state emits and returns that value, or null if empty.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import kotlinx.coroutines.flow.firstOrNull

class ScheduleStateSaver(
    private val viewModel: ScheduleListViewModel
) {

    suspend fun saveState() = viewModel.filtering.state.firstOrNull()
}

/*
 * Reads the filtering state once, suspending until it emits, or null if the flow completes empty.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import kotlinx.coroutines.flow.firstOrNull

class ScheduleFilteringStateCollector(
    private val viewModel: ScheduleListViewModel
) {

    suspend fun collectState() =
        viewModel.filtering.state.firstOrNull()
}

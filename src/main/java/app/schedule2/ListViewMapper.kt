/*
 * Forwards the list content of each schedule state downstream only while the list view is selected
 * and emits null in every other case.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.SelectedView
import kotlinx.coroutines.flow.FlowCollector

internal class ListViewMapper(
    private val downstream: FlowCollector<ScheduleListState.Content2?>
) : FlowCollector<ScheduleState> {

    override suspend fun emit(value: ScheduleState) {

        // Null also comes out when the list is selected but its state is not Content2, for example
        // an empty schedule state, because the as? cast fails.
        downstream.emit(
            when(value.selectedView) {
                SelectedView.List -> value.listState
                else -> null

            } as? ScheduleListState.Content2
        )
    }
}

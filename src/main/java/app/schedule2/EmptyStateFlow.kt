package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import com.allevan.event.scheduleItem.viewmodel.SelectedView
import com.allevan.interfacekit.empty.EmptyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow is used to know if we have to show the empty state or not.
 *
 * It effectively doesn't retain anything, it is just there to map the state's values
 */
internal class EmptyStateFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<EmptyState?> {

    override suspend fun collect(collector: FlowCollector<EmptyState?>) {
        upstream.collect(EmptyStateCollector(collector))
    }

    private class EmptyStateCollector(
        private val downstream: FlowCollector<EmptyState?>
    ) : FlowCollector<ScheduleState> {

        override suspend fun emit(value: ScheduleState) {
            // This when has no else branch, so any new SelectedView value will fail to compile
            // here until it is handled.
            val emptyState = when (value.selectedView) {
                SelectedView.List -> value.listState as? ScheduleListState.EmptyScheduleState
                SelectedView.Timeline -> value.timelineState as? ScheduleTimelineState.EmptyTimelineState
            }
            // Null means the active view is not in its empty state, so the empty state is hidden.
            // It is emitted on every upstream state, even if unchanged.
            downstream.emit(emptyState)
        }
    }
}

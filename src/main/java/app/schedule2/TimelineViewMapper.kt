/*
 * Forwards the timeline content of each schedule state downstream only while the timeline view is
 * selected and emits null in every other case.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import com.allevan.event.scheduleItem.viewmodel.SelectedView
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineViewMapper(
    private val downstream: FlowCollector<ScheduleTimelineState.Content?>
) : FlowCollector<ScheduleState> {

    override suspend fun emit(value: ScheduleState) {

        // The as? cast gives null when the timeline state is not Content, such as an empty
        // timeline state.
        downstream.emit(
            when(value.selectedView) {
                SelectedView.Timeline -> value.timelineState
                else -> null

            } as? ScheduleTimelineState.Content
        )
    }
}

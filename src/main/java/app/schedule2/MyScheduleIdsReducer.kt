/*
 * Turns each set of IDs it receives into a MyScheduleIdsUpdated action and emits it downstream,
 * one action per set.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import kotlinx.coroutines.flow.FlowCollector

internal class MyScheduleIdsReducer(
    private val downstream: FlowCollector<ScheduleAction>
) : FlowCollector<Set<Long>> {
    override suspend fun emit(value: Set<Long>) {
        downstream.emit(ScheduleAction.MyScheduleIdsUpdated(value))
    }
}

/*
 * Maps each emitted value, read as a set, to whether it contains the schedule item id, and
 * forwards that Boolean downstream.
 */
package app.schedule.filter

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import kotlinx.coroutines.flow.FlowCollector

internal class MyScheduleFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val myScheduleData: IsInMyScheduleCondition.MyScheduleData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as Set<*>).contains(myScheduleData.scheduleItemId))
    }
}

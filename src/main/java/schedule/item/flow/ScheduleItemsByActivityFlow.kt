/*
 * Turns a flow of database values into a flow of item lists for one activity by delegating each
 * collection to ScheduleItemsByActivityCollector, so every upstream value yields one query.
 */
package schedule.item.flow

import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemsByActivityFlow(
    private val upstream: Flow<EventDatabase>,
    private val activityId: Long
) : Flow<List<ScheduleItem>> {

    override suspend fun collect(collector: FlowCollector<List<ScheduleItem>>) {
        upstream.collect(ScheduleItemsByActivityCollector(collector, activityId))
    }
}

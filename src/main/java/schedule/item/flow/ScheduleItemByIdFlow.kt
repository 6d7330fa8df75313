/*
 * Turns a flow of database values into a flow of one nullable item by wrapping each downstream
 * collector in ScheduleItemByIdCollector, so every upstream value yields one lookup.
 */
package schedule.item.flow

import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemByIdFlow(
    private val upstream: Flow<EventDatabase>,
    private val itemId: Long
) : Flow<ScheduleItem?> {

    override suspend fun collect(collector: FlowCollector<ScheduleItem?>) {
        upstream.collect(ScheduleItemByIdCollector(collector, itemId))
    }
}

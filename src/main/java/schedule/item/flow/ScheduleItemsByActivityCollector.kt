/*
 * For each database value received, queries the items of one activity and emits them as a single
 * list, converted in query order.
 */
package schedule.item.flow

import app.schedule.data2.ScheduleItemEntity
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemsByActivityCollector(
    private val collector: FlowCollector<List<ScheduleItem>>,
    private val activityId: Long
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        val dao = value.speakerDao
        val scheduleItems = dao.getItemsByActivity(activityId)

        // An empty result still emits an empty list.
        collector.emit(scheduleItems.map { ScheduleItemEntity.toScheduleItem(it) })
    }
}

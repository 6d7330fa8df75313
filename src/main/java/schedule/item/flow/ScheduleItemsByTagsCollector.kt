/*
 * For each database value received, queries items through the given TagFilter and emits them to
 * the wrapped collector as one list, converted in query order.
 */
package schedule.item.flow

import app.schedule.data2.ScheduleItemEntity
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import filter.TagFilter
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemsByTagsCollector(
    private val collector: FlowCollector<List<ScheduleItem>>,
    private val tags: TagFilter
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        val dao = value.speakerDao
        val scheduleItems = dao.getItemsByFilter(tags)

        // An empty result still emits an empty list.
        collector.emit(scheduleItems.map { ScheduleItemEntity.toScheduleItem(it) })
    }
}

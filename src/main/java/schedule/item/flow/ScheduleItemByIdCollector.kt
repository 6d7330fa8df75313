/*
 * Each database value received triggers a lookup of one item by id, and the converted result goes
 * to the wrapped collector.
 */
package schedule.item.flow

import app.schedule.data2.ScheduleItemEntity
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemByIdCollector(
    private val collector: FlowCollector<ScheduleItem?>,
    private val itemId: Long
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        val dao = value.speakerDao
        val scheduleItem = dao.getItemById(itemId)

        // A missing row emits null rather than skipping the emission.
        collector.emit(scheduleItem?.let { ScheduleItemEntity.toScheduleItem(it) })
    }
}

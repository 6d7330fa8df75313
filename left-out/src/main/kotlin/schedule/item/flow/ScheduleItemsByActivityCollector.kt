package schedule.item.flow

import app.content.recipe.ContentUtils
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemsByActivityCollector(
    private val collector: FlowCollector<List<ScheduleItem>>,
    private val activityId: Long
) : FlowCollector<EventDatabase> {
    /**
     * Emits one list per database, even when empty; converted items keep the order the DAO
     * returned.
     */
    override suspend fun emit(value: EventDatabase) {
        val dao = value.getSpeakerDao()
        val scheduleItems = dao.getByActivityId(activityId)

        collector.emit(scheduleItems.map { ContentUtils.toScheduleItem(it) })
    }
}

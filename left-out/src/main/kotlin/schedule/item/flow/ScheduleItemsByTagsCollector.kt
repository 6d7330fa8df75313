package schedule.item.flow

import app.content.recipe.ContentUtils
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import filter.TagFilter
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemsByTagsCollector(
    private val collector: FlowCollector<List<ScheduleItem>>,
    private val tags: TagFilter
) : FlowCollector<EventDatabase> {
    /**
     * Emits one list per database for the whole filter, even when empty, in DAO order.
     */
    override suspend fun emit(value: EventDatabase) {
        val dao = value.getSpeakerDao()
        val scheduleItems = dao.getByTags(tags)

        collector.emit(scheduleItems.map { ContentUtils.toScheduleItem(it) })
    }
}

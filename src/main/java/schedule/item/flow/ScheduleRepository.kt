package schedule.item.flow

import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItem
import items.ItemSource
import kotlinx.coroutines.flow.Flow

/**
 * The event's schedule items with their time slots and stages.
 */
interface ScheduleRepository : ItemSource<ScheduleItem> {
    /** Each time slot of the schedule items under [ids], with its item and stage. */
    fun getTimedScheduleItems(ids: List<Long>): Flow<List<TimedScheduleItem>>

    /** Each time slot of the schedule items of the activity [activityId], with its item and stage. */
    fun getTimedScheduleItemsOfActivity(activityId: Long): Flow<List<TimedScheduleItem>>

    /** The schedule item [id], null while the event has none. */
    fun getScheduleItem(id: Long): Flow<ScheduleItem?>

    /** The schedule items of the activity [activityId]. */
    fun getScheduleItemsOfActivity(activityId: Long): Flow<List<ScheduleItem>>
}

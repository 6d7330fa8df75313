package app.data

import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import schedule.item.flow.ScheduleRepository

/** The event's schedule items, one by one, from the schedule [repository]. */
class ScheduleItemStore(private val repository: ScheduleRepository) {
    /** The schedule item [id] with each database the content publishes; null while it has none. */
    fun observeItem(id: Long): Flow<ScheduleItem?> =
        repository.getScheduleItem(id)
}

package rows

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot

/** The row of an activity's detail for one time slot of one of its schedule items. */
object ActivityRowFactory {
    @JvmStatic
    fun create(
        scheduleItem: ScheduleItem,
        defaultName: String,
        timeSlot: TimeSlot,
        stage: Stage?,
        isInMySchedule: Boolean,
        showDetails: Boolean,
    ): ScheduleItemViewData =
        ScheduleItemViewData(scheduleItem.id, scheduleItem.title, defaultName, timeSlot, stage?.name, isInMySchedule, showDetails)
}

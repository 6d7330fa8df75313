package mapping

import app.schedule.ScheduleItemTimeSlotStage
import app.schedule.data2.ScheduleItemEntity
import app.timeslots.TimeSlotFactory
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.stage.Stage

/** A time slot of the event database with its schedule item and stage, as the screens read it. */
fun ScheduleItemTimeSlotStage.toTimedScheduleItem(): TimedScheduleItem = TimedScheduleItem(
    ScheduleItemEntity.toScheduleItem(scheduleItem),
    TimeSlotFactory.toTimeSlot(timeSlot),
    stage?.let { Stage(it.id, it.name, it.subtitle, it.photos, it.tags, it.stageDetailLink, it.stageOrder) },
)

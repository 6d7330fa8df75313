package mapping

import app.schedule.ScheduleItemTimeSlotStage
import app.schedule.data2.ScheduleItemEntity
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import java.time.ZonedDateTime

/** A time slot of the event database with its schedule item and stage, as the screens read it. */
fun ScheduleItemTimeSlotStage.toTimedScheduleItem(): TimedScheduleItem = TimedScheduleItem(
    ScheduleItemEntity.toScheduleItem(scheduleItem),
    TimeSlot(
        timeSlot.id,
        timeSlot.scheduleItemId,
        ZonedDateTime.parse(timeSlot.dayOfEvent),
        timeSlot.startDate?.let(ZonedDateTime::parse),
        timeSlot.endDate?.let(ZonedDateTime::parse),
    ),
    stage?.let { Stage(it.id, it.name, it.subtitle, it.photos, it.tags, it.stageDetailLink, it.stageOrder) },
)

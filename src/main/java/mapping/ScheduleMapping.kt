package mapping

import app.schedule.ScheduleItemTimeSlotStage
import app.schedule.data2.ScheduleItemEntity
import app.timeslots.TimeSlotFactory
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.stage.Stage
import stage.StageEntity

/** A time slot of the event database with its schedule item and stage, as the screens read it. */
fun ScheduleItemTimeSlotStage.toTimedScheduleItem(): TimedScheduleItem = TimedScheduleItem(
    ScheduleItemEntity.toScheduleItem(scheduleItem),
    TimeSlotFactory.toTimeSlot(timeSlot),
    stage?.toStage(),
)

/** A stage of the event database, as the screens read it. */
fun StageEntity.toStage(): Stage = Stage(id, name, subtitle, photos, tags, stageDetailLink, stageOrder)

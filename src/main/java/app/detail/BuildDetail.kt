package app.detail

import app.container.currentContainer
import app.detailitem.DetailItem
import app.localization.localizer
import app.texts.resolve
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot

/**
 * The detail of [scheduleItem] on the screen [screenName]: its [timeSlot], the localized name of
 * its [stage], whether the user keeps it ([isInMySchedule]) and whether the screen shows its
 * header ([showHeader]).
 */
fun buildDetail(
    scheduleItem: ScheduleItem,
    screenName: String,
    timeSlot: TimeSlot,
    stage: Stage?,
    isInMySchedule: Boolean,
    showHeader: Boolean,
): DetailItem = DetailItem(
    scheduleItem.id,
    screenName,
    timeSlot,
    stage?.let { currentContainer().localizer().resolve(it.name) },
    isInMySchedule,
    showHeader,
)

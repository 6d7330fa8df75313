package myschedule

import app.log.logError
import automation.Automation
import com.allevan.core.automation.AutomationKey
import flow.DeletionsCollector
import flow.DifferenceFlow
import flow.InsertionsCollector
import geofence.GeofenceLogger
import items.Identifiable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository

/**
 * Puts a schedule item's activity into the user's activities when the user adds the item to their
 * schedule and it is the only item of that activity there.
 */
class MyScheduleAutomation(
    myActivities: MyScheduleFilter<Long>,
    mySchedule: MyScheduleFilter<Long>,
    scheduleRepository: ScheduleRepository,
    scope: CoroutineScope,
    logger: GeofenceLogger,
) : MyActivitiesAutomation(myActivities, mySchedule, scheduleRepository, scope, logger, added = true) {
    companion object {
        @JvmField
        val key = AutomationKey("Event.AddToMyActivitiesIfOnlyScheduleItem")
    }
}

/**
 * Takes a schedule item's activity out of the user's activities when the user removes the item
 * from their schedule and no other item of that activity is left there.
 */
class RemoveFromMyActivitiesAutomation(
    myActivities: MyScheduleFilter<Long>,
    mySchedule: MyScheduleFilter<Long>,
    scheduleRepository: ScheduleRepository,
    scope: CoroutineScope,
    logger: GeofenceLogger,
) : MyActivitiesAutomation(myActivities, mySchedule, scheduleRepository, scope, logger, added = false) {
    companion object {
        @JvmField
        val key = AutomationKey("Event.RemoveFromMyActivitiesIfOnlyScheduleItem")
    }
}

/**
 * Follows the items that the user adds to their schedule (or, without [added], removes from it)
 * and adds or removes their activities in the user's activities.
 */
abstract class MyActivitiesAutomation(
    private val myActivities: MyScheduleFilter<Long>,
    private val mySchedule: MyScheduleFilter<Long>,
    private val scheduleRepository: ScheduleRepository,
    private val scope: CoroutineScope,
    private val logger: GeofenceLogger,
    private val added: Boolean,
) : Automation {
    override fun setup() {
        val kept = mySchedule.getIds()
        scope.launch { mySchedule.changes(kept, added).collect { handle(it) } }
    }

    suspend fun handle(scheduleItemId: Long) {
        try {
            actOnActivities({
                if (added) myActivities.add(KeptActivity(it)) else myActivities.remove(KeptActivity(it))
            }, scheduleItemId, scheduleRepository, mySchedule)
        } catch (e: Exception) {
            val change = if (added) "added to" else "removed from"
            logger.logError("The activity of the schedule item $scheduleItemId could not be $change my activities", e)
        }
    }
}

/** What is done with the activity of a schedule item. */
fun interface ActivityAction {
    fun act(activityId: Long)
}

/**
 * Does [action] with the activity of the schedule item [scheduleItemId] when no other item of that
 * activity is in the user's schedule.
 */
suspend fun actOnActivities(action: ActivityAction, scheduleItemId: Long, scheduleRepository: ScheduleRepository, mySchedule: MyScheduleFilter<Long>) {
    val activityId = scheduleRepository.getScheduleItem(scheduleItemId).first()?.activityId ?: return
    if (scheduleRepository.getScheduleItemsOfActivity(activityId).first().none { it.id != scheduleItemId && mySchedule.contains(it.id) }) {
        action.act(activityId)
    }
}

/** An activity as the user's activities keep it: by its id. */
private class KeptActivity(override val itemId: Any) : Identifiable

/**
 * The ids that each change of the user's schedule adds (or, without [added], removes), from the
 * ids [kept] at setup on.
 */
private fun MyScheduleFilter<Long>.changes(kept: Set<Long>, added: Boolean): Flow<Long> = flow {
    var previous: Collection<Long> = kept
    val values = observe().map { ids -> Pair<Collection<Long>?, Collection<Long>?>(previous, ids).also { previous = ids } }
    val changed = FlowCollector<List<Long>> { ids -> ids.forEach { emit(it) } }
    DifferenceFlow(values).filterNotNull().collect(if (added) InsertionsCollector(changed) else DeletionsCollector(changed))
}

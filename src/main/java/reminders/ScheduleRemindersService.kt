/*
 * Schedules reminder notifications for the user's selected schedule items as one-off WorkManager
 * requests. collectScheduleReminders starts the work and must be called to activate it: it follows
 * each non-null event configuration, then combines the stored lead time with the observed set of
 * selected ids. Every emission cancels all reminder work, snaps the stored lead time to a
 * configured interval, and enqueues one NotificationWorker request per upcoming item. setLeadTime
 * writes the same preference that this collector watches through reminderLeadTime.flow.
 */
package reminders

import schedule.TimedScheduleItemRepository
import app.event.EventConfigurationHolder
import interop.localizeOrNull
import kotlinx.coroutines.CoroutineDispatcher as ContentHandler
import com.allevan.event.reminders.notifications.NotificationWorker
import timezone.TimeZoneSource
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import java.time.ZonedDateTime
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import localization.LocalizationService2
import schedule.MyScheduleFilter
import common.RegistrationKey
import injection.InstanceProvider
import preferences.EventPreferences
import storage.ProjectStorage.Companion.of as eventPreferences

class ScheduleRemindersService(
    private val context: WorkManagerImpl,
    private val scope: CoroutineScope,
    private val dispatcher: ContentHandler,
    private val timeZoneProvider: TimeZoneSource,
    private val resources: LocalizationService2,
    private val configStore: EventConfigurationHolder,
    private val remindersRepository: TimedScheduleItemRepository,
    private val databaseProvider: InstanceProvider<RegistrationKey>,
    private val scheduleIds: MyScheduleFilter<Long>,
) : RemindersService {

    /**
     * Resolves the provider on every access, so reads and writes go to whichever project is
     * current at that moment.
     */
    private val database: EventPreferences
        get() = eventPreferences(this.databaseProvider.resolve().projectConfig)

    override fun setLeadTime(value: Int) {
        this.database.reminderLeadTime.set(value)
    }

    /**
     * Holds the inner lead-time collector, so a new configuration cancels the previous one before
     * launching its own.
     */
    private var job: Job? = null

    override fun collectScheduleReminders() {
        this.scope.launch {
            this@ScheduleRemindersService.configStore.configuration.filterNotNull().flowOn(this@ScheduleRemindersService.dispatcher).collectLatest { configuration ->
                this@ScheduleRemindersService.job?.cancel()
                this@ScheduleRemindersService.job = this@ScheduleRemindersService.scope.launch {
                    this@ScheduleRemindersService.database.reminderLeadTime.flow.combine(this@ScheduleRemindersService.scheduleIds.observe()) { leadTime, _ -> leadTime }.collectLatest { leadTime ->
                        this@ScheduleRemindersService.context.cancelAllWorkByTag("tag.scheduleReminders")
                        if (leadTime != null) {
                            // snap the stored lead time to one of the configured intervals
                            val leadTimes = configuration.reminders?.timeIntervals?.map { it.minutes }?.sorted() ?: emptyList()
                            // With intervals [5, 15, 60], a stored 10 becomes 15 and a stored 90
                            // becomes 60. With no intervals configured, it becomes -1.
                            this@ScheduleRemindersService.database.reminderLeadTime.set(if (leadTime in leadTimes) leadTime else leadTimes.firstOrNull { it >= leadTime } ?: leadTimes.lastOrNull() ?: -1)
                        }
                        // Scheduling uses the value that was received, not the snapped one. Any
                        // negative value, including the -1 fallback, schedules nothing.
                        if (leadTime != null && leadTime >= 0) {
                            this@ScheduleRemindersService.scheduleNotifications(leadTime, this@ScheduleRemindersService.context)
                        }
                    }
                }
            }
        }
    }

    private suspend fun scheduleNotifications(leadTime: Int, context: WorkManagerImpl) {
        // Takes a single snapshot of the items for the current ids, rather than following later
        // changes.
        this.remindersRepository.getTimedScheduleItems(this.scheduleIds.getIds().toList()).first().forEach { timedScheduleItem ->
            val now = ZonedDateTime.now()
            // Items with no start time, or whose start has already passed, get no reminder.
            if (timedScheduleItem.timeSlot.startDate == null ||
                now.isAfter(timedScheduleItem.timeSlot.startDate)
            ) {
                return@forEach
            }

            // Delay is the time until the start minus the lead time. For example, a start 30
            // minutes away with a lead of 15 gives 1800 - 900 = 900 seconds.
            val seconds = Duration.between(now, timedScheduleItem.timeSlot.startDate.withZoneSameInstant(this@ScheduleRemindersService.timeZoneProvider.getZoneId())).seconds - leadTime.toLong() * 60.toLong()
            // A reminder up to 10 seconds overdue is still enqueued; anything later is dropped.
            if (seconds < -10.toLong()) {
                return@forEach
            }

            val name = timedScheduleItem.scheduleItem.title
            val resourcesName = this@ScheduleRemindersService.resources.localize(name) ?: name
            // The text comes from the interval whose minutes equal leadTime exactly, so an item is
            // skipped when no interval matches.
            val leadTimeString = this@ScheduleRemindersService.resources.localizeOrNull(this@ScheduleRemindersService.configStore.configuration.value?.reminders?.timeIntervals?.firstOrNull { it.minutes == leadTime }?.title) ?: return@forEach


            val b = LinkedHashMap<String, Any?>()
            val fullString = // fill in the above resource with the title
                    run {
                        // Replaces only the first "%@" with the localized title. A string without
                        // "%@" is used as it stands.
                        val textReplacementIndex = leadTimeString.indexOf("%@", 0, false)
                        if (textReplacementIndex < 0) leadTimeString else leadTimeString.replaceRange(textReplacementIndex, textReplacementIndex + 2, resourcesName).toString()
                    }
            b["key.title"] = fullString
            b["key.scheduleItemId"] = timedScheduleItem.scheduleItem.id
            val inputData = Data.Builder().putAll(b).build()
            val builder = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            builder.setInitialDelay(seconds, TimeUnit.SECONDS)
            builder.setInputData(inputData)
            // This tag is what cancelAllWorkByTag clears before each reschedule.
            builder.addTag("tag.scheduleReminders")
            context.enqueue(builder.build())
        }
    }
}

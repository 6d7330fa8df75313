/*
 * Checks that reminders are scheduled through WorkManager, and what a reminder's worker shows. The
 * container binds a fixed zone, a localization table and a fake schedule repository. WorkManager
 * is re-initialized in init on a single-thread executor. scheduled polls the work database on that
 * thread for enqueued work, reading the title, schedule item id and initial delay from each
 * request's input. The first test adds items to my schedule, runs the schedule item bindings'
 * registration hook and sets lead times. The second test enqueues the worker directly and inspects
 * the notification it posts.
 */
package com.allevan.event

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.locator.ServiceLocator
import app.common.ProjectUrlResolver
import app.di.registry.BindingScope
import app.event.EventConfigurationHolder
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.reminders.notifications.NotificationWorker
import com.allevan.event.recipe.EventConfiguration
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.event.timeSlot.TimeSlot
import com.allevan.interfacekit.filtering.FilteringPredicate
import items.Identifiable
import androidx.work.impl.model.WorkSpec
import java.time.ZoneId
import java.util.concurrent.Executors
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import localization.LocalizationService2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reminders.RemindersService
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import timezone.TimeZoneSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RemindersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Captured once per test instance; the fake items' times are offsets from it, so the expected
     * delays are measured from here.
     */
    private val now = ZonedDateTime.now(ZoneId.of("Europe/Paris"))

    /** Two items of the user's schedule: one starts in 90 minutes, one has started. */
    private val schedule = object : ScheduleRepository {
        // Item 7 starts 90 minutes after now and item 8 started 10 minutes before it; only items
        // whose id is in ids are returned.
        override fun getTimedScheduleItems(ids: List<Long>): Flow<List<TimedScheduleItem>> = flowOf(
            listOf(
                TimedScheduleItem(ScheduleItem(7, 4, title = "workshop"), TimeSlot(1, 7, now, now.plusMinutes(90), now.plusMinutes(150))),
                TimedScheduleItem(ScheduleItem(8, 4, title = "concert"), TimeSlot(2, 8, now, now.minusMinutes(10), now.plusMinutes(50))),
            ).filter { it.scheduleItem.id in ids },
        )

        // The other queries return nothing.
        override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?) = emptyList<ScheduleItem>()
        override fun getTimedScheduleItemsOfActivity(activityId: Long) = emptyFlow<List<TimedScheduleItem>>()
        override fun getScheduleItem(id: Long) = emptyFlow<ScheduleItem?>()
        override fun getScheduleItemsOfActivity(activityId: Long) = emptyFlow<List<ScheduleItem>>()
    }

    /**
     * The expected titles show %@ replaced by the localized item title: reminders.30 with workshop
     * gives Drum workshop starts soon.
     */
    private val texts = mapOf("workshop" to "Drum workshop", "reminders.15" to "%@ starts in 15 minutes", "reminders.30" to "%@ starts soon")

    private val app = EventTestSupport(ScheduleItemBindings()) {
        bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) { TimeZoneSource { ZoneId.of("Europe/Paris") } }
        bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
            object : LocalizationService2 {
                override fun localize(key: String): String? = texts[key]
            }
        }
        // Bound with PROVIDER scope, but the lambda returns the same object each time.
        bind(ScheduleRepository::class, BindingScope.PROVIDER, Unit) { schedule }
    }

    /** WorkManager's work and its database off the main thread, one task at a time. */
    private val background = Executors.newSingleThreadExecutor()

    init {
        // Clears any WorkManager instance left from an earlier test, so initialize can run again
        // for this instance.
        WorkManagerImpl.setDelegate(null)
        // Work and internal tasks share the one thread, so reads submitted to it in scheduled run
        // one at a time, after the tasks already queued there.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
    }

    /**
     * Cast to the implementation to reach its work database.
     */
    private val workManager = WorkManager.getInstance(context) as WorkManagerImpl

    /** The reminders waiting, as (title, schedule item id, delay in seconds). */
    /** The reminders waiting once [settled] holds for them (or the time is out). */
    private fun scheduled(
        timeout: Long = 10_000,
        settled: (List<Triple<String?, Long, Long>>) -> Boolean = { it.isNotEmpty() },
    ): List<Triple<String?, Long, Long>> {
        val deadline = System.currentTimeMillis() + timeout
        while (true) {
            // Reads on the executor's thread rather than the main thread; get blocks until the
            // read is done.
            val specs = background.submit<List<WorkSpec>> {
                val dao = workManager.workDatabase.workSpecDao()
                // Only enqueued work counts; work that has run or been cancelled is left out.
                dao.getAllWorkSpecIds().mapNotNull { dao.getWorkSpec(it) }.filter { it.state == WorkInfo.State.ENQUEUED }
            }.get()
            // Idles the main looper, so work posted there during the wait can proceed.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The delay is stored in milliseconds and reported in whole seconds; a missing id
            // reads as -1.
            val reminders = specs.map { Triple(it.input.getString("key.title"), it.input.getLong("key.scheduleItemId", -1), it.initialDelay / 1000) }
            // Returns the last read even once the deadline has passed, so the caller's asserts
            // report what was there.
            if (System.currentTimeMillis() > deadline || settled(reminders)) return reminders
            Thread.sleep(20)
        }
    }

    private fun assertScheduled(title: String, id: Long, delaySeconds: Long) {
        // Waits until the enqueued reminders are exactly one with this title; single then takes
        // that one.
        val (shownTitle, shownId, delay) = scheduled { it.map { reminder -> reminder.first } == listOf(title) }.single()
        assertEquals(title, shownTitle)
        assertEquals(id, shownId)
        // Allows up to 5 seconds less than expected for the time passed since now was taken: with
        // a 30-minute lead, 90 - 30 = 60 minutes, or 3600 seconds, so 3595 to 3600 passes.
        assertTrue("delay $delay", delay in delaySeconds - 5..delaySeconds)
    }

    @Test
    fun theRemindersOfMyScheduleAreScheduledTheLeadTimeBeforeTheirStart() {
        app.get(EventConfigurationHolder::class).configuration.value = EventConfiguration(
            EventConfiguration.Reminders(
                timeIntervals = listOf(EventConfiguration.TimeInterval(30, "reminders.30"), EventConfiguration.TimeInterval(15, "reminders.15")),
            ),
        )
        @Suppress("UNCHECKED_CAST")
        val mySchedule = app.get(MyScheduleFilter::class, "MySchedule") as MyScheduleFilter<Long>
        // Both items, 7 and 8, go into my schedule before any lead time is set.
        listOf(7L, 8L).forEach { id -> mySchedule.add(object : Identifiable { override val itemId: Any = id }) }
        // Runs the schedule item bindings' registration hook against the installed container,
        // after the items are added.
        ScheduleItemBindings().onBindingsRegistered(ServiceLocator.container)
        // No reminder before a lead time is picked.
        assertEquals(emptyList<Any>(), scheduled(timeout = 500))

        // Resolved from the same container, so it sees the configuration set above.
        val reminders = app.get(RemindersService::class)
        // A lead time between two offered ones is taken up to the larger one.
        reminders.setLeadTime(20)

        // Only the item that has not started gets a reminder, 30 minutes before its start.
        assertScheduled("Drum workshop starts soon", 7, 60 * 60)

        // With a lead time of 15 the delay is 90 - 15 = 75 minutes, and the 15-minute title must
        // be the only reminder enqueued, so the earlier one must be gone.
        reminders.setLeadTime(15)
        assertScheduled("Drum workshop starts in 15 minutes", 7, 75 * 60)
    }

    @Test
    fun aReminderShowsItsTitleAndOpensItsScheduleItem() {
        // These are the same input keys that scheduled reads from queued work.
        val input = Data.Builder().putString("key.title", "Drum workshop starts soon").putLong("key.scheduleItemId", 7).build()
        // result.get waits for the enqueue operation only, not for the worker, hence the poll
        // below.
        workManager.enqueue(OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInputData(input).build()).result.get()
        val deadline = System.currentTimeMillis() + 10_000
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls for up to 10 seconds, idling the main looper on each pass, until a notification is
        // posted.
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = notifications.allNotifications.single()
        assertEquals("Drum workshop starts soon", shadowOf(shown).contentTitle)
        // The tap intent's onTap extra is text that must name the schedule item detail feature and
        // id 7.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertTrue(tap.getStringExtra("onTap")!!.contains("\"Event.ScheduleItemDetail\""))
        assertTrue(tap.getStringExtra("onTap")!!.contains("\"id\":7"))
    }
}

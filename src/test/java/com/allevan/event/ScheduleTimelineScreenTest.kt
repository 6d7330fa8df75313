package com.allevan.event

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.app.MainActivity
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.event.EventScreens.settle
import com.allevan.event.EventScreens.start
import com.allevan.event.EventScreens.tap
import com.allevan.event.EventScreens.texts
import com.allevan.event.EventScreens.views
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import schedule.MyScheduleFilter

/** The shipped content's schedule as a timeline, through the whole application's start. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTimelineScreenTest {
    @Test
    fun theHomesTimelineLinkShowsTheFirstDayByStageInOrderAndATapKeepsAnItemInMyScheduleAndTheTopBarOpensTheReminders() {
        val activity = start()
        val root = activity.window.decorView
        // The home's "Open the timeline" link.
        activity.handleIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("kiba://push/Event.Schedule?selectedView=timeline&analytics=%7B%22screenName%22%3A%22Timeline%22%7D")))
        settle()
        // The hours across from the first item's, the stages down in their order.
        val hours = texts(root)
        assertTrue(hours.toString(), hours.containsAll(listOf("Fri", "Sat", "12:00 PM", "1:00 PM")))
        assertEquals(listOf("Main stage", "Park stage", "Market square"), hours.filter { it.endsWith("stage") || it == "Market square" })

        // Down to the market square's item, where its time slot falls.
        views(root).filterIsInstance<RecyclerView>().single { it.adapter is TimelineAdapter }.scrollBy(0, 200)
        settle()
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Cooking show", "12:00 PM - 1:30 PM")))
        // A tap puts the item into the user's schedule, a second one takes it out.
        @Suppress("UNCHECKED_CAST")
        val mySchedule = unwrap(ServiceLocator.container.resolve(MyScheduleFilter::class, ScheduleItemBindings.MY_SCHEDULE, BindingParams())) as MyScheduleFilter<Long>
        tap(root, "Cooking show")
        assertEquals(setOf(3L), mySchedule.getIds())
        tap(root, "Cooking show")
        assertEquals(emptySet<Long>(), mySchedule.getIds())
        // The top bar's reminders button, where the params ask for it, opens the reminders' picker.
        activity.handleIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("kiba://push/Event.Schedule?reminders=%7B%7D&analytics=%7B%22screenName%22%3A%22Schedule%22%7D")))
        settle()
        views(root).filterIsInstance<ImageButton>().single { it.contentDescription == "Reminders" }.performClick()
        settle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("15 minutes before"))
    }
}

package com.allevan.event

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.allevan.app.MainActivity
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

/** The shipped content's schedule as a timeline, through the whole application's start. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTimelineScreenTest {
    @Test
    fun theHomesTimelineLinkOpensTheTimelineOfTheFirstDayWithTheStagesInOrderAndItsItemsOpenTheirDetail() {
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
        tap(root, "Cooking show")
        assertTrue(texts(root).toString(), texts(root).contains("Ana cooks with what the market has."))
    }
}

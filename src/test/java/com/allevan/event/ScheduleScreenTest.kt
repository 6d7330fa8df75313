package com.allevan.event

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.event.EventScreens.settle
import com.allevan.event.EventScreens.start
import com.allevan.event.EventScreens.tap
import com.allevan.event.EventScreens.texts
import com.allevan.event.scheduleItem.ScheduleItemBindings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import schedule.MyScheduleFilter

/** The shipped content's schedule, through the whole application's start. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    @Test
    fun theScheduleTabShowsTheDaysAndTheirItemsFiltersThemAndEditsMySchedule() {
        val activity = start()
        val root = activity.window.decorView
        tap(root, "Schedule")
        // The event's first day, its items in order of start, each with its time and stage.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Fri", "3", "Sat", "4", "Cooking show", "Market square", "Blue Notes Trio")))
        assertTrue(texts(root).indexOf("Cooking show") < texts(root).indexOf("Blue Notes Trio"))

        tap(root, "Sat")
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Drum workshop", "Park stage")))
        assertTrue("Cooking show" !in texts(root))

        // The first item of the day into the user's schedule.
        tap(root, "Add to my schedule")
        @Suppress("UNCHECKED_CAST")
        val mySchedule = unwrap(ServiceLocator.container.resolve(MyScheduleFilter::class, ScheduleItemBindings.MY_SCHEDULE, BindingParams())) as MyScheduleFilter<Long>
        assertEquals(setOf(4L), mySchedule.getIds())
        assertTrue(texts(root).contains("Remove from my schedule"))

        // Only food: one day is left, shown by its full date.
        tap(root, "Genre")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Food")
        ShadowDialog.getLatestDialog().dismiss()
        settle()
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Friday, July 3, 2026", "Cooking show")))
        assertTrue("Drum workshop" !in texts(root))

        // A tap on an item opens its detail.
        tap(root, "Cooking show")
        assertTrue(texts(root).toString(), texts(root).contains("Ana cooks with what the market has."))
    }
}

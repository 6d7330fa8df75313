/*
 * Builds a `DatePickerView` in a Robolectric activity, binds ten consecutive Paris days in daily
 * mode with the first one selected, and records every date the change listener reports. It checks
 * that there is one `DatePickerButton` per day with only the first checked. It then clicks the
 * third button and checks that the listener got that day once and that the check moved to it.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.allevan.event.EventTestSupport
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The date picker of a long event: each day has its button across, and a tap on one selects it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DatePickerViewTest {
    /**
     * Depth-first walk in child order that collects the buttons; a matched button's own children
     * are not searched.
     */
    private fun buttons(view: View): List<DatePickerButton> = when (view) {
        is DatePickerButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Five rounds of 200 ms on the main looper, one second of simulated time, let posted layout
     * and click work run.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS) }

    @Test
    fun eachDayOfALongEventHasItsButtonAndATapSelectsTheDay() {
        // Created before the picker; the instance is not kept.
        EventTestSupport()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picker = DatePickerView(activity)
        activity.setContentView(picker)
        val zone = ZoneId.of("Europe/Paris")
        val days = (1..10).map { ZonedDateTime.of(2026, 7, it, 0, 0, 0, 0, zone) }
        val picked = ArrayList<ZonedDateTime>()
        picker.setDateChangeListener { picked += it }
        picker.bind(days, DatePickerView.Mode.DAILY, days[0])
        settle()

        val shown = buttons(picker)
        // More days than the week the side-by-side picker holds, each with its button.
        assertEquals(days.size, shown.size)
        // With ten buttons this expects [true, false × 9].
        assertEquals(listOf(true) + List(shown.size - 1) { false }, shown.map { it.isChecked })

        shown[2].performClick()
        settle()
        assertEquals(listOf(days[2]), picked)
        // Index 2 is July 3, the day reported above.
        assertEquals(2, buttons(picker).indexOfFirst { it.isChecked })
    }
}

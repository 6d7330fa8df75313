/*
 * Drives the reminders picker through a refused and then a granted notification permission, and
 * checks the lead time it stores. The support container adds the schedule item bindings and a
 * localization table. The event configuration is set before the feature is resolved, giving three
 * intervals whose labels are localization keys. The options are collected as radio buttons in view
 * order. After each click the main looper is idled, so work posted to it runs before the checks.
 */
package com.allevan.event

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.ProjectUrlResolver
import app.di.registry.BindingScope
import app.event.EventConfigurationHolder
import com.allevan.event.recipe.EventConfiguration
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import event.reminder.RemindersFeature
import localization.LocalizationService2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.ProjectStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RemindersPickerTest {
    /**
     * Localization keys for the title and for each interval's label; any other key yields null.
     */
    private val texts = mapOf("event.reminders.title" to "Reminders", "none" to "No reminder", "15" to "15 minutes before", "30" to "30 minutes before")

    private val app = EventTestSupport(ScheduleItemBindings()) {
        bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
            object : LocalizationService2 {
                override fun localize(key: String): String? = texts[key]
            }
        }
    }

    /**
     * Collects radio buttons depth-first, so the list follows their order on screen.
     */
    private fun options(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { options(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the lead time stored in project storage for the current project config; the expected
     * -1 matches the interval labelled as no reminder.
     */
    private fun leadTime() = ProjectStorage.of(app.get(ProjectUrlResolver::class).projectConfig).reminderLeadTime.get()

    @Test
    fun thePickerKeepsTheLeadTimeOnceNotificationsAreAllowed() {
        // Set before the picker is resolved; the order of the intervals is the order the option
        // texts are expected in.
        app.get(EventConfigurationHolder::class).configuration.value = EventConfiguration(
            EventConfiguration.Reminders(
                featureId = "Event.Reminders",
                timeIntervals = listOf(EventConfiguration.TimeInterval(-1, "none"), EventConfiguration.TimeInterval(15, "15"), EventConfiguration.TimeInterval(30, "30")),
            ),
        )
        val picker = DIFeatureResolver().resolve(FeatureInfo(RemindersFeature.FEATURE_KEY, null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        val root = picker.requireView()
        // The main looper is idled by hand, so work posted to it runs before the asserts.
        val looper = shadowOf(android.os.Looper.getMainLooper())

        // The title is expected as the root's first child.
        assertEquals("Reminders", (root as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        val options = options(root)
        assertEquals(listOf("No reminder", "15 minutes before", "30 minutes before"), options.map { it.text.toString() })
        // Nothing picked yet: no reminder.
        assertEquals(listOf(true, false, false), options.map { it.isChecked })
        assertEquals(-1, leadTime())

        // Notifications are not allowed: the pick asks for them, and a refusal keeps no reminder.
        options[1].performClick()
        // Lets the work posted by the click run, so the permission request is made before it is
        // read.
        looper.idle()
        // Robolectric records the last permission request; answering with that request's code
        // sends the refusal back to the activity.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idle()
        // After the refusal the selection falls back to the first option, and the stored value
        // stays -1.
        assertTrue(options[0].isChecked)
        assertFalse(options[1].isChecked)
        assertEquals(-1, leadTime())

        // Allowed: the pick is kept.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission is granted before this click, so the pick of the 30-minute option is
        // stored as 30.
        options[2].performClick()
        looper.idle()
        assertEquals(30, leadTime())
    }
}

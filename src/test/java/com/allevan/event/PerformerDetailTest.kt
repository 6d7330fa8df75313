/*
 * Renders the performer detail screen from shipped content and checks its texts, its tag pills,
 * and what one tap on its follow button sends and tracks. The container comes from
 * ContentTestSupport with the content, storage, performer, theme and text-style modules. A test
 * module adds a recording remote state, a fixed time zone, a small localization table and metrics
 * that record into events. The test waits for content, resolves the feature with JSON parameters
 * and attaches its fragment to a Robolectric activity. It then walks the view tree with the pills
 * and button helpers.
 */
package com.allevan.event

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.remotestate.RemoteStateStore
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import com.allevan.event.EventScreens.shown
import com.allevan.event.performers.PerformerBindings
import com.allevan.event.performers.PerformerDetailFeature
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.google.android.material.card.MaterialCardView
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import localization.LocalizationService2
import localstorage.LocalStorageModule
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timezone.TimeZoneSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PerformerDetailTest {
    /**
     * Held by the test, so the instance bound below is the one read after the tap.
     */
    private val sent = EventTestSupport.SentState()
    private val events = ArrayList<Pair<String, Map<String, String>>>()

    private val services = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Navigation() }
            // A fixed zone, so the schedule times are formatted the same on any machine.
            registry.bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) { TimeZoneSource { ZoneId.of("Europe/Paris") } }
            registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    /**
                     * Any key outside these three yields null.
                     */
                    override fun localize(key: String): String? = mapOf("jazz" to "Jazz", "detail.add" to "Follow", "detail.remove" to "Unfollow")[key]
                }
            }
            // Uses the list constructor, so each tracked event lands in events as its name with
            // its parameter names mapped to values.
            registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    /** The texts shown on tag pills (cards holding a text). */
    private fun pills(view: View): List<String> = when {
        // A text counts as a pill only when its direct parent is a MaterialCardView.
        view is TextView && view.parent is MaterialCardView -> listOf(view.text.toString())
        // Walks depth-first in child order, so the list follows the layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { pills(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(view: View, label: String): Button? = when {
        // Matches the exact visible label; the first match in depth-first order wins, and the
        // result is null when there is none.
        view is Button && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), label) }
        else -> null
    }

    @Test
    fun theDetailShowsThePerformerWithItsScheduleAndTheFollowIsKeptSentAndTracked() {
        // US locale, so day and month names in the schedule lines come out in English.
        Locale.setDefault(Locale.US)
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), PerformerBindings(), ThemeColorsModule(), TextStyleModule(), services)
        // Waits up to 20 seconds for the first non-null content before the screen is built.
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // The parameters name the performer, two tags, localization keys for the add and remove
        // labels, and the screen name for analytics.
        val params = Json.parseToJsonElement(
            """{"performerId":"blue-notes","tags":[{"name":"jazz"},{"name":"food"}],
               "myScheduleEditingInfo":{"add":{"icon":"add","accessibilityLabel":"detail.add"},"remove":{"icon":"remove","accessibilityLabel":"detail.remove"}},
               "analytics":{"screenName":"Artist"}}""",
        )
        val layout = DIFeatureResolver().resolve(FeatureInfo(PerformerDetailFeature.DETAIL_FEATURE_KEY, params))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()

        assertEquals(
            listOf("Blue Notes Trio", "Jazz", "A trio from the old town.", "Jazz",
                "Blue Notes Trio: Friday, July 3, 2026, 15:00", "Blue Notes Trio: Saturday, July 4, 2026, 15:00", "Follow"),
            shown(layout.requireView(), "Follow"),
        )
        assertEquals(listOf("Jazz"), pills(layout.requireView()))
        // One tap follows the performer. The label switches to Unfollow, one my_performers entry
        // holding blue-notes is sent, and one my_performers/add event is tracked.
        button(layout.requireView(), "Follow")!!.performClick()
        assertEquals("Unfollow", shown(layout.requireView(), "Unfollow").last())
        assertEquals(listOf("my_performers"), sent.entries.map { it.key })
        assertEquals(listOf(JsonArray(listOf(JsonPrimitive("blue-notes")))), sent.entries.map { it.value })
        assertEquals(listOf("my_performers/add"), events.map { it.first })
        assertEquals("Artist", events.single().second["screen_name"])
        // The event's parameter values must be exactly the screen name, the performer id and its
        // display name; only the screen_name key is checked by name.
        assertEquals(setOf("Artist", "blue-notes", "Blue Notes Trio"), events.single().second.values.toSet())
    }
}

/*
 * Robolectric UI tests for the activity detail screen. The screen is resolved through
 * DIFeatureResolver from ActivityDetailFeature.ACTIVITY_DETAIL_KEY and added to a
 * FragmentActivity. The services module replaces four bindings with test doubles: remote state, a
 * recording navigator, a fixed Paris time zone and a metrics listener that appends to events. Each
 * test waits for shipped content before showing the screen, then polls the view tree with shown
 * while idling the main looper. The first test checks the texts, a link tap, a time-slot tap and
 * screen-view tracking. The second toggles the favourite button both ways.
 */
package com.allevan.event

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.content.ContentTestSupport
import app.theme.ThemeColorsModule
import metrics.MetricsListener
import navigation.NavigationModule
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.module.translation.TranslationBindings
import app.remotestate.RemoteStateStore
import app.schedule.detail.ScheduleItemDetailFeature
import app.util.get
import com.allevan.event.activity.ActivityBindings
import com.allevan.event.activity.ActivityDetailFeature
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter
import timezone.TimeZoneSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ActivityDetailTest {
    /**
     * This instance is bound as the RouteNavigator singleton, so the test can read back the routes
     * the screen pushed.
     */
    private val navigation = EventTestSupport.Navigation()
    /**
     * Metrics may arrive off the test thread, so the list is synchronized; iterating it still
     * needs an explicit lock, which tracked takes.
     */
    private val events = java.util.Collections.synchronizedList(ArrayList<Pair<String, Map<String, String>>>())

    private val services = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { EventTestSupport.SentState() }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { navigation }
            // A fixed zone keeps the formatted slot times, 15:00 – 16:00, independent of the
            // machine's zone.
            registry.bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) { TimeZoneSource { ZoneId.of("Europe/Paris") } }
            registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    /**
     * Depth-first in child-index order, so the texts come out in layout order; visibility is
     * ignored.
     */
    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns whatever is present when the 20-second deadline passes, even without expected, so
     * the caller's assertion reports the mismatch.
     */
    private fun shown(view: View, expected: String): List<TextView> {
        val deadline = System.currentTimeMillis() + 20_000
        while (views(view).none { it.text.toString() == expected } && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return views(view)
    }

    @Test
    fun theDetailShowsTheActivityItsTimeSlotsInOrderAndItsTagsAndARowOpensItsScheduleItem() {
        // The US locale fixes date wording such as "Friday, July 3, 2026".
        Locale.setDefault(Locale.US)
        val app = ContentTestSupport(
            ContentBindingsModule(), LocalStorageModule(), TranslationBindings(), ScheduleItemBindings(), ActivityBindings(), ThemeColorsModule(), NavigationModule(), services,
        )
        // Waits for the first non-null content; withTimeout throws if none arrives within 20
        // seconds.
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // The route gives the id as text, as a search entry's link does.
        val params = Json.parseToJsonElement("""{"activityId":"2","tags":[{"name":"jazz"},{"name":"food"}]}""")
        val layout = DIFeatureResolver().resolve(FeatureInfo(ActivityDetailFeature.ACTIVITY_DETAIL_KEY, params))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()

        val texts = shown(layout.requireView(), "jazz")
        assertEquals(
            listOf("Jazz in the park", "Afternoon sessions", "Small bands play under the trees.", "music, jazz",
                "Friday, July 3, 2026, 15:00 – 16:00  ·  Park stage", "Saturday, July 4, 2026, 15:00 – 16:00  ·  Park stage", "jazz"),
            texts.map { it.text.toString() },
        )
        // A tap on the description's link opens it.
        val description = texts[2]
        // "Small bands" is 11 characters long, which is where link + 11 below comes from.
        val link = description.text.indexOf("Small bands")
        val line = description.layout.getLineForOffset(link)
        // Scans x from 0 to the view's width for the first position whose character offset falls
        // in the link, then adds the left padding to turn layout coordinates into view
        // coordinates; first throws if no x hits it.
        val x = description.totalPaddingLeft + (0..description.width).first { description.layout.getOffsetForHorizontal(line, it.toFloat()) in link until link + 11 }
        // y is the vertical middle of the link's line, shifted by the top padding.
        val y = description.totalPaddingTop + (description.layout.getLineTop(line) + description.layout.getLineBottom(line)) / 2f
        // A single ACTION_UP at that point stands for the tap.
        description.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x.toFloat(), y, 0))
        // Robolectric records the intent the link started, and its data must be the link's URL.
        assertEquals("https://example.org/jazz-in-the-park", shadowOf(activity).nextStartedActivity?.dataString)
        // texts[5] is the Saturday time-slot row. The route must be the only one recorded: a push
        // of ScheduleItemDetailFeature with scheduleItemId 5 as a long.
        texts[5].performClick()
        assertEquals(
            listOf(Route.Push(FeatureInfo(ScheduleItemDetailFeature.FEATURE_KEY, JsonObject(mapOf("scheduleItemId" to JsonPrimitive(5L)))))),
            navigation.routes,
        )
        // The screen view is tracked with the activity's id and name, once the name has been read.
        val deadline = System.currentTimeMillis() + 20_000
        // Matches only a screen_view that carries both id "2" and the name, because the name is
        // read later than the id.
        fun tracked() = synchronized(events) { events.any { it.first == "screen_view" && it.second["item_id"] == "2" && it.second["item_name"] == "Jazz in the park" } }
        // Idles the main looper between checks for up to 20 seconds; assertTrue then reports a
        // timeout.
        while (!tracked() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(tracked())
    }

    @Test
    fun theFavouriteButtonAddsTheActivityToMyActivitiesAndRemovesIt() {
        val app = ContentTestSupport(
            ContentBindingsModule(), LocalStorageModule(), TranslationBindings(), ScheduleItemBindings(), ActivityBindings(), ThemeColorsModule(), NavigationModule(), services,
        )
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // favoritesEditing supplies the labels for both button states; the tests find the button
        // by these labels.
        val params = Json.parseToJsonElement(
            """{"activityId":2,"favoritesEditing":{"add":{"icon":"star","accessibilityLabel":"Add to my activities"},
               "remove":{"icon":"star_filled","accessibilityLabel":"Remove from my activities"}}}""",
        )
        val layout = DIFeatureResolver().resolve(FeatureInfo(ActivityDetailFeature.ACTIVITY_DETAIL_KEY, params))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()
        // MY_ACTIVITIES is read from the same registry as the screen, so getIds shows what the
        // button stored.
        @Suppress("UNCHECKED_CAST")
        val myActivities = app.registry.get<MyScheduleFilter<*>>(ActivityBindings.MY_ACTIVITIES) as MyScheduleFilter<Long>

        // The button follows the header and tells what a tap does.
        val texts = shown(layout.requireView(), "Add to my activities").map { it.text.toString() }
        // The button comes fifth, straight after the four header texts.
        assertEquals(listOf("Jazz in the park", "Afternoon sessions", "Small bands play under the trees.", "music, jazz", "Add to my activities"), texts.take(5))
        // first throws if the label never appeared; after the click, the screen must switch to the
        // remove label.
        shown(layout.requireView(), "Add to my activities").first { it.text == "Add to my activities" }.performClick()
        assertTrue(shown(layout.requireView(), "Remove from my activities").any { it.text == "Remove from my activities" })
        // After the add, the kept ids are exactly {2}; after the remove, they are empty again.
        assertEquals(setOf(2L), myActivities.getIds())
        shown(layout.requireView(), "Remove from my activities").first { it.text == "Remove from my activities" }.performClick()
        assertTrue(shown(layout.requireView(), "Add to my activities").any { it.text == "Add to my activities" })
        assertEquals(emptySet<Long>(), myActivities.getIds())
    }
}

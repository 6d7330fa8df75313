/*
 * Renders the schedule item detail feature inside a Robolectric activity and checks both the texts
 * it shows and the single screen-view event it reports. The content bindings load the shipped
 * content. The test waits for the content source's first non-null content before it resolves the
 * feature, so the detail has data to read. The local `services` module supplies remote state,
 * navigation, a fixed Paris time zone, a three-key localization table and a metrics listener that
 * appends to `events`. After the view is checked, the test pumps the main looper until `events` is
 * filled, then compares it.
 */
package com.allevan.event

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.remotestate.RemoteStateStore
import app.schedule.detail.ScheduleItemDetailFeature
import com.allevan.event.EventScreens.shown
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.RouteNavigator
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import localstorage.LocalStorageModule
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timezone.TimeZoneSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ScheduleItemDetailTest {
    /**
     * Event name and parameter pairs, appended by `EventTestSupport.Metrics`; the polling loop
     * below stops as soon as this is non-empty.
     */
    private val events = ArrayList<Pair<String, Map<String, String>>>()

    /**
     * Registered last in `ContentTestSupport`, next to the content, local storage and schedule
     * item modules; it provides the services that the detail screen resolves.
     */
    private val services = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { EventTestSupport.SentState() }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Navigation() }
            // A fixed zone keeps the expected "15:00 – 16:00" text independent of the machine's
            // own zone.
            registry.bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) { TimeZoneSource { ZoneId.of("Europe/Paris") } }
            registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    /**
                     * Any key outside these three gives null; the expected texts contain "Jazz"
                     * but no text for the "food" tag.
                     */
                    override fun localize(key: String): String? = mapOf("jazz" to "Jazz", "detail.add" to "Add to my schedule", "detail.remove" to "Remove")[key]
                }
            }
            registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
        }

        // There is nothing to do after registration.
        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    @Test
    fun theDetailShowsTheItemWithItsTimeSlotStageAndTagsAndIsTracked() {
        // The US locale fixes the expected date format, e.g. "Friday, July 3, 2026".
        Locale.setDefault(Locale.US)
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), ScheduleItemBindings(), services)
        // Blocks for up to 20 s until the first non-null content arrives; `withTimeout` throws if
        // none comes, so the test fails there and not later on an empty screen.
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // Item 2, its two tags, the add and remove buttons whose accessibility labels are
        // localization keys, and the screen name used for analytics.
        val params = Json.parseToJsonElement(
            """{"id":2,"tags":[{"name":"jazz"},{"name":"food"}],
               "myScheduleEditingInfo":{"add":{"icon":"add","accessibilityLabel":"detail.add"},"remove":{"icon":"remove","accessibilityLabel":"detail.remove"}},
               "analytics":{"screenName":"Concert"}}""",
        )
        // The fragment is built for the detail feature's key with these params.
        val layout = DIFeatureResolver().resolve(FeatureInfo(ScheduleItemDetailFeature.FEATURE_KEY, params))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // `commitNow` attaches the fragment synchronously, so `requireView()` below already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()

        assertEquals(
            listOf("Blue Notes Trio", "Jazz in the park", "Friday, July 3, 2026, 15:00 – 16:00", "Park stage",
                "An hour of standards.", "Jazz", "Add to my schedule"),
            shown(layout.requireView(), "Add to my schedule"),
        )
        // The screen view is tracked once the item's title is read
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, idling the main looper and sleeping 20 ms each round; at the
        // deadline it falls through, and the assertion reports whatever arrived.
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one event: the screen name comes from the params' analytics, the item id from
        // the params' "id", and the item name from the loaded content.
        assertEquals(
            listOf("screen_view" to mapOf("screen_name" to "Concert", "screen_class" to "schedule_detail", "item_id" to "2", "item_name" to "Blue Notes Trio")),
            events,
        )
    }
}

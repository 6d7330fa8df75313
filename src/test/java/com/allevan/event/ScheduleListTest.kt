package com.allevan.event

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.remotestate.RemoteStateStore
import app.schedule.list.ScheduleListFragment
import app.analytics.EventContributor
import app.base2.MainActivityBase
import app.textstyle.TextStyleRepositoryModule
import metrics.MetricsListener
import app.theme.ThemeColorsModule
import app.util.unwrap
import com.allevan.event.scheduleItem.ScheduleFeature
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.event.scheduleItem.ui.timeline.ScheduleTimelineView
import com.allevan.interfacekit.filtering.FilteringModule
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import java.time.ZoneId
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import localization.LocalizationService2
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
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
class ScheduleListTest {
    private val sent = EventTestSupport.SentState()
    private val navigation = EventTestSupport.Navigation()

    private val services = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { navigation }
            registry.bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) { TimeZoneSource { ZoneId.of("Europe/Paris") } }
            registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) {
                object : MetricsListener {
                    override fun onForeground(activity: MainActivityBase) = Unit
                    override fun onBackground(activity: MainActivityBase) = Unit
                    override fun track(eventProperty: EventContributor) = Unit
                }
            }
            registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    override fun localize(key: String): String? = null
                }
            }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible texts once they hold [expected] (or the time is out). */
    private fun shown(view: View, expected: String): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (expected !in texts(view) && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return texts(view)
    }

    private fun viewShowing(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewShowing(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickableShowing(view: View, text: String): View {
        var found: View = viewShowing(view, text)!!
        while (!found.isClickable) found = found.parent as View
        return found
    }

    @Test
    fun theScheduleRouteShowsTheItemsOfTheSelectedDayAndEditsMySchedule() {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), ScheduleItemBindings(), FilteringModule(), services)
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        val params = Json.parseToJsonElement(
            """{"title":"Programme","filteringInfo":{"predicate":"music OR food OR family"},
               "favoritesEditing":{"add":{"icon":"add","accessibilityLabel":"Add"},"remove":{"icon":"remove","accessibilityLabel":"Remove"}},
               "analytics":{"screenName":"Schedule"}}""",
        )
        val layout = DIFeatureResolver().resolve(FeatureInfo(ScheduleFeature.FEATURE_KEY, params)) as ScheduleListFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()
        val root = layout.requireView()

        // The event's first day, its items in order of start; the jazz-only item doesn't pass the filter.
        assertEquals(
            listOf("Programme", "Fri", "3", "Sat", "4", "12:00 – 13:30", "Cooking show", "Market square", "Add",
                "20:00 – 22:00", "Opening concert", "Main stage", "Add"),
            shown(root, "Opening concert"),
        )

        clickableShowing(root, "Sat").performClick()
        assertEquals(
            listOf("Programme", "Fri", "3", "Sat", "4", "10:00 – 11:00", "Drum workshop", "Park stage", "Add"),
            shown(root, "Drum workshop"),
        )

        clickableShowing(root, "Add").performClick()
        assertEquals("Remove", shown(root, "Remove").last())
        @Suppress("UNCHECKED_CAST")
        val mySchedule = unwrap(app.registry.resolve(MyScheduleFilter::class, "MySchedule", BindingParams())) as MyScheduleFilter<Long>
        assertEquals(setOf(4L), mySchedule.getIds())
        assertEquals("my_schedule_items", sent.entries.last().key)
        // The first item added presents the reminders picker that the shipped event names.
        assertEquals("Event.Reminders", (navigation.routes.single() as Route.Present).feature.key.name)

        clickableShowing(root, "Drum workshop").performClick()
        val detail = (navigation.routes.last() as Route.Push).feature
        assertEquals("Event.ScheduleItemDetail", detail.key.name)
        assertEquals(JsonObject(mapOf("id" to JsonPrimitive(4L))), detail.params)
    }

    @Test
    fun theTimelineShowsTheHoursAndARowPerStageWithItsItemsWhereTheirTimeSlotsFall() {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), ScheduleItemBindings(), FilteringModule(), services)
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        val params = Json.parseToJsonElement("""{"selectedView":"timeline","filteringInfo":{"predicate":"music OR food"},"analytics":{"screenName":"Timeline"}}""")
        val layout = DIFeatureResolver().resolve(FeatureInfo(ScheduleFeature.FEATURE_KEY, params)) as ScheduleListFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()
        val root = layout.requireView()

        // One day passes the filter: its full date. The hours from the first start to the last end,
        // then the stages in their order, each with its items.
        assertEquals(
            listOf("Friday, July 3, 2026") + (12..22).map { "$it:00" } +
                listOf("Main stage", "Opening concert", "Market square", "Cooking show"),
            shown(root, "Cooking show"),
        )
        val timeline = generateSequence(viewShowing(root, "Cooking show")!!.parent as View) { it.parent as? View }
            .filterIsInstance<ScheduleTimelineView>().first()
        val minute = 2 * timeline.resources.displayMetrics.density
        fun block(title: String) = viewShowing(timeline, title)!!.layoutParams as android.widget.FrameLayout.LayoutParams
        // Noon is the start: the concert at 20:00 is 8 hours on, for 2 hours.
        assertEquals(((8 * 60) * minute).toInt(), block("Opening concert").leftMargin - block("Cooking show").leftMargin)
        assertEquals((120 * minute).toInt(), block("Opening concert").width)
        // The day is over: no cursor.
        assertEquals(View.GONE, timeline.cursor.visibility)
    }

    @Test
    fun aFilterOfTheFilterBarNarrowsTheItems() {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), ScheduleItemBindings(), FilteringModule(), ThemeColorsModule(), TextStyleRepositoryModule(), services)
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        val params = Json.parseToJsonElement(
            """{"filteringInfo":{"predicate":"music OR jazz OR food","filters":{"genre":{"type":"checkbox","label":"Genre",
               "operator":"OR","index":0,"options":[{"label":"Jazz","predicate":"jazz"},{"label":"Food","predicate":"food"}]}}},
               "analytics":{"screenName":"Schedule"}}""",
        )
        val layout = DIFeatureResolver().resolve(FeatureInfo(ScheduleFeature.FEATURE_KEY, params)) as ScheduleListFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()
        val root = layout.requireView()
        assertEquals(listOf("Cooking show", "Blue Notes Trio", "Opening concert"), shown(root, "Opening concert").filter { it in titles })

        clickableShowing(root, "Genre").performClick()
        val selector = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        shown(selector, "Food")
        clickableShowing(selector, "Food").performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Opening concert" in texts(root) && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Cooking show"), texts(root).filter { it in titles })
    }

    private val titles = setOf("Cooking show", "Blue Notes Trio", "Opening concert", "Drum workshop")
}

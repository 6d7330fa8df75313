/*
 * Loads the shipped content through a test container with content, storage, translation, schedule
 * item and activity bindings. A local module binds the remote state store and the route navigator
 * to EventTestSupport's SentState and Navigation. The test adds item 5 to the "MySchedule" filter
 * resolved from the registry and waits until that filter reports it. It then asks
 * ActivityDetailViewModel for activity 2 and checks the name, subtitle and description. It also
 * checks which of the screen's tags the activity has, the time slot rows with their in-schedule
 * marks, and the primary key.
 */
package app.activity.viewmodel

import android.app.Application
import app.activity.flow.ContentActivityRepository
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.module.translation.TranslationBindings
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.event.EventTestSupport
import com.allevan.event.activity.ActivityBindings
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.tags.DisplayableTag
import items.Identifiable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import localization.LocalizationService2
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ActivityDetailViewModelTest {
    /**
     * Both bindings are singletons, so every resolve within one container returns the same
     * SentState and Navigation. Nothing needs to run once registration ends.
     */
    private val remoteState = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { EventTestSupport.SentState() }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Navigation() }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    /** The user's kept activities, which the detail's rows don't read. */
    private class Kept : MyScheduleFilter<Long> {
        override fun getIds() = emptySet<Long>()
        override fun contains(id: Long) = false
        override fun add(item: Identifiable) = Unit
        override fun remove(item: Identifiable) = Unit
        override fun observe() = MutableStateFlow(emptySet<Long>())
        override fun itemSource() = throw UnsupportedOperationException()
    }

    @Test
    fun theDetailGivesTheActivityWithItsTimeSlotsInOrderItsTagsAndTheItemsInMySchedule() = runBlocking {
        val app = ContentTestSupport(
            ContentBindingsModule(), LocalStorageModule(), TranslationBindings(), ScheduleItemBindings(), ActivityBindings(), remoteState,
        )
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }
        // The filter is resolved under the name "MySchedule" and unwrapped. The unchecked cast
        // assumes its ids are Longs, as the 5L below is.
        @Suppress("UNCHECKED_CAST")
        val mySchedule = unwrap(app.registry.resolve(MyScheduleFilter::class, "MySchedule", BindingParams())) as MyScheduleFilter<Long>
        // An anonymous Identifiable is enough here, since only its itemId, 5L, is given.
        mySchedule.add(object : Identifiable {
            override val itemId: Any = 5L
        })
        // The test waits up to 5 s until the observed set holds 5, so the view model reads the
        // schedule after the add has landed.
        withTimeout(5_000) { mySchedule.observe().first { 5L in it } }
        // The real MySchedule filter goes in as the first filter, and Kept as the second.
        val model = ActivityDetailViewModel(
            app.get(ContentActivityRepository::class), app.get(ScheduleRepository::class),
            app.get(LocalizationService2::class), mySchedule, Kept(),
        )

        val detail = withContext(Dispatchers.IO) {
            // Activity 2 is requested with the screen's three tags; first() takes the first detail
            // emitted.
            model.getActivity(2L, "Jazz", true, listOf(DisplayableTag("jazz"), DisplayableTag("food"), DisplayableTag("music"))).first()
        }
        assertEquals("Jazz in the park", detail.name)
        assertEquals("Afternoon sessions", detail.subtitle)
        assertEquals("Small bands play under the trees.", detail.description.toString())
        // The screen's tags that the activity has, in the screen's order.
        assertEquals(listOf("jazz", "music"), detail.displayTags.map { it.name })
        // Slots 2 and 5 come in start order, and only slot 5 is marked as in my schedule, being
        // the one added above.
        assertEquals(
            listOf("2 2026-07-03T15:00+02:00 Park stage false", "5 2026-07-04T15:00+02:00 Park stage true"),
            detail.rows.map { "${it.id} ${it.timeSlot.startDate} ${it.stageName} ${it.isInMySchedule}" },
        )
        // The primary key embeds the activity id 2.
        assertEquals("activity_2_detail_primary", detail.primaryKey)
    }
}

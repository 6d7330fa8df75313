/*
 * Tests for data drawn from the shipped content: the MyPerformers favourites filter and the
 * schedule repository's time slots. Each test builds its own ContentTestSupport, whose
 * RemoteStateStore is bound to one shared SentState. Each then waits up to 20 seconds for content
 * before querying. The queries run on Dispatchers.IO rather than on the runBlocking thread.
 */
package com.allevan.event

import android.app.Application
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.event.performers.Performer
import com.allevan.event.performers.PerformerBindings
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.Dispatchers
import localstorage.LocalStorageModule
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class EventContentTest {
    /**
     * The singleton binding below always hands out this one instance.
     */
    private val sent = EventTestSupport.SentState()

    private val remoteState = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) =
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    @Test
    fun theFavouritesFilterGivesTheKeptPerformersOfTheShippedContentThatPassThePredicate() = runBlocking {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), PerformerBindings(), remoteState)
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }
        @Suppress("UNCHECKED_CAST")
        val myPerformers = unwrap(app.registry.resolve(MyScheduleFilter::class, "MyPerformers", BindingParams())) as MyScheduleFilter<String>

        withContext(Dispatchers.IO) {
            // items(null) gives every performer; the cast throws if any item is not a Performer.
            val all = myPerformers.itemSource().items(null).map { it as Performer }
            assertEquals(setOf("house-band", "blue-notes", "chef-ana"), all.map { it.itemId }.toSet())
            // Only blue-notes and house-band are kept; chef-ana stays out, which is what the
            // unfiltered set below checks.
            myPerformers.add(all.first { it.itemId == "blue-notes" })
            myPerformers.add(all.first { it.itemId == "house-band" })

            // The jazz tag narrows the two kept performers to blue-notes alone.
            assertEquals(listOf("blue-notes"), myPerformers.filter(FilteringPredicate.Tag("jazz")).map { it.itemId })
            // A null predicate returns all kept performers; the set comparison ignores their
            // order.
            assertEquals(setOf("blue-notes", "house-band"), myPerformers.filter(null).map { it.itemId }.toSet())
        }
    }

    @Test
    fun theScheduleRepositoryGivesEachTimeSlotOfTheShippedItemsWithItsStage() = runBlocking {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), ScheduleItemBindings(), remoteState)
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }
        val schedule = app.get(ScheduleRepository::class)
        withContext(Dispatchers.IO) {
            // Takes the first emission for items 2, 3 and 5; three slots are expected in total.
            val timed = schedule.getTimedScheduleItems(listOf(2L, 3L, 5L)).first()
            // The slots are sorted by title plus start time, so the comparison does not depend on
            // the order the repository returns them in.
            assertEquals(
                listOf(
                    Triple("Blue Notes Trio", "2026-07-03T15:00+02:00", "Park stage"),
                    Triple("Blue Notes Trio", "2026-07-04T15:00+02:00", "Park stage"),
                    Triple("Cooking show", "2026-07-03T12:00+02:00", "Market square"),
                ),
                timed.map { Triple(it.scheduleItem.title, it.timeSlot.startDate.toString(), it.stage?.name) }
                    .sortedBy { it.first + it.second },
            )
            // compute with an empty map turns the food tag into a predicate, which only item 3
            // satisfies.
            assertEquals(listOf(3L), schedule.items(FilteringPredicate.Tag("food").compute(emptyMap())).map { it.id })
        }
    }
}

package com.allevan.event

import android.app.Application
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.event.EventConfigurationHolder
import app.files.ContentSource
import app.remotestate.RemoteStateStore
import com.allevan.event.activity.ActivityBindings
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.navigation.route.RouteNavigator
import items.Identifiable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.util.get
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter

/** The automations that the shipped event configuration lists, run from the start by their runner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MyScheduleAutomationTest {
    private val services = object : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { EventTestSupport.SentState() }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Navigation() }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    private fun item(id: Long) = object : Identifiable {
        override val itemId: Any = id
    }

    /** The user's activities once they are [expected], or as they are after a while. */
    private fun MyScheduleFilter<Long>.settledAt(expected: Set<Long>): Set<Long> {
        val deadline = System.currentTimeMillis() + 10_000
        while (getIds() != expected && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)
        return getIds()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anActivityStaysInMyActivitiesWhileOneOfItsItemsIsInMySchedule() {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), ScheduleItemBindings(), ActivityBindings(), services)
        runBlocking { withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // The shipped event.json lists the automations
        runBlocking { withTimeout(20_000) { app.get(EventConfigurationHolder::class).configuration.filterNotNull().first() } }
        Thread.sleep(300)
        val mySchedule = app.registry.get<MyScheduleFilter<*>>(ScheduleItemBindings.MY_SCHEDULE) as MyScheduleFilter<Long>
        val myActivities = app.registry.get<MyScheduleFilter<*>>(ActivityBindings.MY_ACTIVITIES) as MyScheduleFilter<Long>

        // Items 2 and 5 are Jazz in the park (2), item 3 the Street food (3).
        mySchedule.add(item(2))
        assertEquals(setOf(2L), myActivities.settledAt(setOf(2L)))
        mySchedule.add(item(3))
        assertEquals(setOf(2L, 3L), myActivities.settledAt(setOf(2L, 3L)))
        // Another item of the activity changes nothing: each automation reads the schedule as it is
        // when it acts, so the add is given time to be handled before the next change.
        mySchedule.add(item(5))
        Thread.sleep(1_500)
        mySchedule.remove(item(2))
        assertEquals(setOf(2L, 3L), myActivities.settledAt(setOf(2L, 3L)))
        mySchedule.remove(item(5))
        assertEquals(setOf(3L), myActivities.settledAt(setOf(3L)))
    }
}

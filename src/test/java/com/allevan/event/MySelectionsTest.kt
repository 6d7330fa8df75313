/*
 * Exercises two filters, MySchedule and MyPerformers, resolved by string qualifier from a support
 * container with the schedule item and performer bindings. Each test changes a filter and checks
 * the matching condition through check, both once and through its flow. It then compares the whole
 * sequence of entries the fake remote state received. The schedule test sets the event
 * configuration first, and expects the first add to open the reminders feature, which the fake
 * navigation records.
 */
package com.allevan.event

import android.app.Application
import app.conditions.ConditionSetEvaluator
import app.event.EventConfigurationHolder
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.event.performers.PerformerBindings
import com.allevan.event.recipe.EventConfiguration
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import items.Identifiable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MySelectionsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own container, and sent
     * and navigation start empty.
     */
    private val app = EventTestSupport(ScheduleItemBindings(), PerformerBindings())
    private val evaluator = app.get(ConditionSetEvaluator::class)

    /**
     * Takes Any so the same helper builds Long schedule ids and String performer ids.
     */
    private fun item(id: Any) = object : Identifiable {
        override val itemId: Any = id
    }

    private fun check(name: String, params: String): Boolean {
        // params is raw JSON text parsed as the condition's parameters, in a set whose single
        // entry is named c.
        val set = ConditionSet("c", mapOf("c" to ConditionInfo(ConditionInfo.Key(name), Json.parseToJsonElement(params), false)))
        val once = evaluator.isSatisfied(set)
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    @Test
    fun myScheduleIsKeptSentAndPromptsForRemindersOnTheFirstAdd() {
        // Set before the first add; the expected route carries this same feature id, with version
        // 1.
        app.get(EventConfigurationHolder::class).configuration.value =
            EventConfiguration(EventConfiguration.Reminders(featureId = "Event.Reminders"))
        @Suppress("UNCHECKED_CAST")
        val mySchedule = app.get(MyScheduleFilter::class, "MySchedule") as MyScheduleFilter<Long>
        assertFalse(check("Event.IsInMySchedule", """{"scheduleItemId":2}"""))

        // Only the first of these three adds opens the reminders feature, as the single expected
        // route shows.
        mySchedule.add(item(2L))
        mySchedule.add(item(2L))
        mySchedule.add(item(3L))
        assertTrue(check("Event.IsInMySchedule", """{"scheduleItemId":2}"""))
        // The reminders picker opens once, on the first add.
        assertEquals(listOf<Route>(Route.Present(FeatureInfo(FeatureKey("Event.Reminders", 1)))), app.navigation.routes)

        // After this remove the sends are [2], [2,3] and then [3].
        mySchedule.remove(item(2L))
        assertFalse(check("Event.IsInMySchedule", """{"scheduleItemId":2}"""))
        assertEquals(setOf(3L), mySchedule.getIds())
        // Each change sends the whole set; an add of a kept id sends nothing.
        assertEquals(listOf("my_schedule_items"), app.sent.entries.map { it.key }.distinct())
        assertEquals(
            listOf(JsonArray(listOf(JsonPrimitive(2))), JsonArray(listOf(JsonPrimitive(2), JsonPrimitive(3))), JsonArray(listOf(JsonPrimitive(3)))),
            app.sent.entries.map { it.value },
        )
    }

    @Test
    fun myPerformersAreKeptAndSent() {
        @Suppress("UNCHECKED_CAST")
        val myPerformers = app.get(MyScheduleFilter::class, "MyPerformers") as MyScheduleFilter<String>
        // The id is a String here, because performer ids are text, unlike schedule ids.
        myPerformers.add(item("blue-notes"))
        assertTrue(check("Event.IsInMyPerformers", """{"performerId":"blue-notes"}"""))
        assertFalse(check("Event.IsInMyPerformers", """{"performerId":"chef-ana"}"""))
        myPerformers.remove(item("blue-notes"))
        assertFalse(check("Event.IsInMyPerformers", """{"performerId":"blue-notes"}"""))
        // Removes an id that is already gone; the two expected entries show that this sends
        // nothing.
        myPerformers.remove(item("blue-notes"))

        // The keys are compared without distinct, so exactly two sends are required: one for the
        // add and one for the first remove, which sends the empty set.
        assertEquals(listOf("my_performers", "my_performers"), app.sent.entries.map { it.key })
        assertEquals(listOf(JsonArray(listOf(JsonPrimitive("blue-notes"))), JsonArray(emptyList())), app.sent.entries.map { it.value })
    }
}

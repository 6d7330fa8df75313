/*
 * Checks the my-activities filter against the Event.IsInMyActivities condition and the remote
 * state the filter sends. The filter is resolved under the MY_ACTIVITIES qualifier from an
 * EventTestSupport with no extra modules. Each condition check asks the evaluator once and through
 * its flow, and requires the two answers to agree. The final assertions read, in order, every
 * entry the fake remote state received.
 */
package com.allevan.event

import android.app.Application
import app.conditions.ConditionSetEvaluator
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.event.activity.ActivityBindings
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
class MyActivitiesTest {
    private val app = EventTestSupport()

    /**
     * Wraps a Long id as the Identifiable the filter takes, so it matches the filter's Long ids.
     */
    private fun item(id: Long) = object : Identifiable {
        override val itemId: Any = id
    }

    private fun isInMyActivities(id: Long): Boolean {
        // One condition keyed by name, with the activity id as its JSON parameter, wrapped in a
        // set whose single entry is named c.
        val condition = ConditionInfo(ConditionInfo.Key("Event.IsInMyActivities"), Json.parseToJsonElement("""{"activityId":$id}"""), false)
        val set = ConditionSet("c", mapOf("c" to condition))
        val evaluator = app.get(ConditionSetEvaluator::class)
        val once = evaluator.isSatisfied(set)
        // The one-shot answer and the first observed answer must match, so a change seen by only
        // one path fails here.
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    @Test
    fun myActivitiesAreKeptSentAndFollowedByTheCondition() {
        @Suppress("UNCHECKED_CAST")
        val myActivities = app.get(MyScheduleFilter::class, ActivityBindings.MY_ACTIVITIES) as MyScheduleFilter<Long>
        // Checked before any add, so the condition starts false on an empty filter.
        assertFalse(isInMyActivities(2))

        // Adding 2 twice and then 3 makes two sends, [2] and then [2,3]; the repeated add of 2
        // sends nothing.
        myActivities.add(item(2))
        myActivities.add(item(2))
        myActivities.add(item(3))
        assertTrue(myActivities.contains(2))
        assertTrue(isInMyActivities(2))
        assertEquals(setOf(2L, 3L), runBlocking { myActivities.observe().first() })

        // The second remove of 2 finds nothing and sends nothing, so the third and last entry is
        // [3].
        myActivities.remove(item(2))
        myActivities.remove(item(2))
        assertFalse(isInMyActivities(2))
        assertEquals(setOf(3L), myActivities.getIds())
        // Each change sends the whole set; an add of a kept id or a remove of another sends nothing.
        assertEquals(listOf("my_activities"), app.sent.entries.map { it.key }.distinct())
        assertEquals(
            listOf(JsonArray(listOf(JsonPrimitive(2))), JsonArray(listOf(JsonPrimitive(2), JsonPrimitive(3))), JsonArray(listOf(JsonPrimitive(3)))),
            app.sent.entries.map { it.value },
        )
    }
}

/*
 * Checks the two Pelvalia conditions against the attendee state stored in the project
 * configuration's registration settings. With nothing stored, both are false. After a state with
 * answers and access card ids is set, CustomAnswer compares the stored answer to a question's
 * answer, exactly by default or by substring when the method is "contains". VirtualAccessCard
 * holds only for card ids in the stored list.
 */
package com.allevan.pelvalia

import android.app.Application
import app.conditions.ConditionSetEvaluator
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.registrationSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PelvaliaConditionsTest {
    private lateinit var support: PelvaliaTestSupport
    private lateinit var evaluator: ConditionSetEvaluator

    @Before
    fun setUp() {
        // A new PelvaliaTestSupport is built before each test, and the evaluator is resolved from
        // it.
        support = PelvaliaTestSupport()
        evaluator = support.get(ConditionSetEvaluator::class)
    }

    /**
     * Builds a set whose only condition is "a" and requires the one-off result to equal the first
     * observed value.
     */
    private fun check(name: String, params: String): Boolean {
        val set = ConditionSet("a", mapOf("a" to ConditionInfo(ConditionInfo.Key(name), Json.parseToJsonElement(params), false)))
        val once = evaluator.isSatisfied(set)
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    @Test
    fun answersAndAccessCardsFollowTheStoredAttendee() {
        val answer = """{"question": "role", "answer": "press"}"""
        val card = """{"id": "backstage"}"""
        assertFalse(check("Pelvalia.CustomAnswer", answer))
        assertFalse(check("Pelvalia.VirtualAccessCard", card))

        // The stored state answers "role" with "press" and holds the single card "backstage".
        support.storage.projectConfig.registrationSettings().state()
            .set(DispatchedPelvaliaState(mapOf("role" to "press"), "1000", listOf("backstage")))
        assertTrue(check("Pelvalia.CustomAnswer", answer))
        assertFalse(check("Pelvalia.CustomAnswer", """{"question": "role", "answer": "crew"}"""))
        // "pre" is found inside "press" with method contains, but the default exact match fails.
        assertTrue(check("Pelvalia.CustomAnswer", """{"question": "role", "answer": "pre", "method": "contains"}"""))
        assertFalse(check("Pelvalia.CustomAnswer", """{"question": "role", "answer": "pre"}"""))
        assertTrue(check("Pelvalia.VirtualAccessCard", card))
        // A card id missing from the stored list does not satisfy the condition.
        assertFalse(check("Pelvalia.VirtualAccessCard", """{"id": "lounge"}"""))
    }
}

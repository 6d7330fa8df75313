/*
 * Checks the draft content condition that the component provider builds. It is resolved from a
 * registry whose draft manager is a test double backed by a state flow, and the condition matches
 * and emits true only while a passcode is set. Null and JsonNull arguments give the same answers.
 */
package app.draftcontent

import app.conditions.JsonCondition
import app.conditions.ProviderFunction
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DraftContentConditionTest {
    private class Manager : DraftContentManager {
        val passcode = MutableStateFlow<String?>(null)
        @Suppress("UNCHECKED_CAST")
        override fun observePasscode(): Flow<String> = passcode as Flow<String>
        override fun getPasscode(): String? = passcode.value
        override fun reset() { passcode.value = null }
        override suspend fun setPasscode(passcode: String): Any { this.passcode.value = passcode; return Unit }
    }

    @Test
    fun isEnabledExactlyWhileAPasscodeIsSet() {
        val manager = Manager()
        val registry = BindingRegistry()
        registry.bind(DraftContentManager::class, BindingScope.SINGLETON, Unit) { manager }
        @Suppress("UNCHECKED_CAST")
        val provider = DraftContentComponentProvider() as Function2<BindingResolver, BindingParams, JsonCondition>
        val condition = ProviderFunction(provider).invoke(registry, BindingParams()) as JsonCondition

        assertEquals("Core.DraftContent.IsEnabled", PasscodeEnabledCondition.IS_ENABLED_KEY.name)
        assertFalse(condition.matches(null))
        assertFalse(runBlocking { condition.observe(JsonNull).first() })
        // This flow is collected only after the passcode is set, so it yields true even though it
        // was made before.
        val observedBefore = condition.observe(JsonNull)
        manager.passcode.value = "1234"
        assertTrue(runBlocking { observedBefore.first() })
        assertTrue(condition.matches(null))
        assertTrue(runBlocking { condition.observe(null).first() })
        manager.reset()
        assertFalse(condition.matches(JsonNull))
    }
}

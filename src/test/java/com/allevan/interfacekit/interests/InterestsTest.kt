/*
 * Tests the interests picker and the two interest conditions over the whole program's bindings.
 * setUp attaches a KibaApplication to Robolectric's context and registers the application
 * assembly, the generated modules, a RunConfiguration and the SentState store. It then installs
 * the container in ServiceLocator and runs InterestsRecipe over a temporary folder holding
 * interests.json. check evaluates a one-condition set directly and through its observed flow and
 * requires both to agree. The test picks interests, confirms, and checks the conditions, the
 * single remote state entry, and the picker reopening on the kept choices.
 */
package com.allevan.interfacekit.interests

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import app.conditions.ConditionSetEvaluator
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.generated.GeneratedModules
import app.log.CompositeLogger
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.interests.recipe.InterestsRecipe
import com.allevan.interfacekit.interests.viewmodel.InterestsAction
import com.allevan.interfacekit.interests.viewmodel.InterestsViewModel
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class InterestsTest {
    /** Where the app's remote state goes: the entries it is given. */
    private class SentState : RemoteStateStore, DefaultLifecycleObserver {
        /**
         * Entries are kept in the order they were saved; mapVersion is ignored.
         */
        val entries = ArrayList<RemoteStateEntry>()
        override fun getStateFlow() = Json
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
            entries += value
        }
    }

    private val sent = SentState()
    private lateinit var evaluator: ConditionSetEvaluator

    @Before
    fun setUp() {
        // A KibaApplication built directly has no base context. attachBaseContext is protected on
        // ContextWrapper, so it is called by reflection with Robolectric's application as the
        // base.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // The application assembly goes in first, followed by every generated assembly.
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray())
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // Every remote state save goes to `sent`, so the test can read what would be sent.
        registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }
        // The container is installed before the evaluator and the recipe below are resolved
        // through ServiceLocator.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        evaluator = unwrap(ServiceLocator.container.resolve(ConditionSetEvaluator::class, Unit, BindingParams())) as ConditionSetEvaluator

        // The content's interests reach the app through its recipe.
        val content = Files.createTempDirectory("content").toFile()
        // Rock has order 2 and jazz order 1, so the picker is expected to list jazz first even
        // though rock comes first in the file.
        File(content, "interests.json").writeText(
            """{"interests":[{"id":"rock","name":"Rock","order":2},{"id":"jazz","name":"Jazz","order":1,"tags":["music"]}]}""",
        )
        val recipe = unwrap(ServiceLocator.container.resolve(InterestsRecipe::class, "recipe", BindingParams())) as InterestsRecipe
        // The recipe reads the folder's interests.json, so the interests are loaded before each
        // test runs.
        runBlocking { recipe.execute(content) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a set whose only condition is "c", with no params when `params` is null. The one-off
     * result and the first observed value must match, so both evaluation paths are tested.
     */
    private fun check(name: String, params: String?): Boolean {
        val set = ConditionSet("c", mapOf("c" to ConditionInfo(ConditionInfo.Key(name), params?.let { Json.parseToJsonElement(it) }, false)))
        val once = evaluator.isSatisfied(set)
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    private fun isAnInterest(id: String) = check("InterfaceKit.IsAnInterest", """{"interestId":"$id"}""")

    private fun noInterest() = check("InterfaceKit.NoInterest", null)

    /**
     * Loading the initial state is dispatched and the looper is idled, so state.value is filled
     * when this returns.
     */
    private fun open(): InterestsViewModel {
        val picker = InterestsViewModel(InterestsLayoutData("Your interests", null, ScreenNameAnalytics("Interests"), null))
        picker.dispatcher.dispatch(InterestsAction.LoadInitialState(null))
        idle()
        return picker
    }

    @Test
    fun pickedInterestsAreKeptSentAndHoldTheirConditions() {
        // Before anything is picked, NoInterest holds and jazz is not an interest.
        assertTrue(noInterest())
        assertFalse(isAnInterest("jazz"))

        val picker = open()
        val shown = picker.state.value!!
        assertEquals("Your interests", shown.title)
        assertEquals(listOf("jazz" to false, "rock" to false), shown.interests.map { it.id to it.selected })

        // jazz on, rock on and then off again, which leaves jazz as the only selection.
        picker.actions.send(InterestsAction.InterestTapped("jazz", true))
        picker.actions.send(InterestsAction.InterestTapped("rock", true))
        picker.actions.send(InterestsAction.InterestTapped("rock", false))
        idle()
        // Nothing is kept before the picker is confirmed.
        assertTrue(noInterest())
        // Closing the picker confirms it; only then are the picks kept and sent.
        picker.actions.send(InterestsAction.InterestsClosed)
        idle()

        assertTrue(isAnInterest("jazz"))
        assertFalse(isAnInterest("rock"))
        assertFalse(noInterest())
        // Three taps still give exactly one entry, sent on close with key "interests", the array
        // ["jazz"] and immediate set.
        val entry = sent.entries.single()
        assertEquals("interests", entry.key)
        assertEquals(JsonArray(listOf(JsonPrimitive("jazz"))), entry.value)
        assertTrue(entry.immediate)

        // The picker opens again on the kept interests.
        assertEquals(listOf("jazz" to true, "rock" to false), open().state.value!!.interests.map { it.id to it.selected })
    }
}

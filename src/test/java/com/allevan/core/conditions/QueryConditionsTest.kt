/*
 * Checks that condition sets made of Core.MetadataQuery and Core.LocalStorageQuery conditions give
 * the expected answer, both as a one-shot result and as the first value of their flow. setUp
 * builds a KibaApplication by hand, registers its assemblies and a RunConfiguration for project
 * "kiba", and installs the container on ServiceLocator before resolving the evaluator and the
 * storage resolver. Every assertion goes through check, so each case also proves that isSatisfied
 * and observeSatisfied agree. Metadata is changed by writing straight into the evaluator's state
 * flow.
 */
package com.allevan.core.conditions

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.common.ProjectUrlResolver
import app.conditions.ConditionSetEvaluator
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.generated.GeneratedModules
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class QueryConditionsTest {
    /**
     * Both fields are resolved from the container in setUp, which JUnit runs before every test.
     */
    private lateinit var evaluator: ConditionSetEvaluator
    private lateinit var storage: ProjectUrlResolver

    @Before
    fun setUp() {
        val application = KibaApplication()
        // attachBaseContext is protected on ContextWrapper, so reflection gives the bare
        // application Robolectric's application as its base context; without a base, any context
        // call on it would have nothing to delegate to.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray())
        // Singleton binding that fixes the project to "kiba", schema 1 and version 1 for every
        // resolution.
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // The container is stored globally on ServiceLocator before anything is resolved, so later
        // lookups through ServiceLocator see these bindings.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        evaluator = unwrap(ServiceLocator.container.resolve(ConditionSetEvaluator::class, Unit, BindingParams())) as ConditionSetEvaluator
        storage = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
    }

    /**
     * Parses params eagerly, so malformed JSON here throws while the test builds the condition,
     * not during evaluation.
     */
    private fun condition(name: String, params: String, fallback: Boolean = false) =
        ConditionInfo(ConditionInfo.Key(name), Json.parseToJsonElement(params), fallback)

    /**
     * toMap keeps the last pair for a repeated name. The one-shot result must equal the flow's
     * first value, or the test fails here.
     */
    private fun check(predicate: String, vararg conditions: Pair<String, ConditionInfo>): Boolean {
        val set = ConditionSet(predicate, conditions.toMap())
        val once = evaluator.isSatisfied(set)
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    /**
     * Encoding a map escapes quotes in the query; for example, .tags[. == "vip"] ends up inside
     * the "query" string intact.
     */
    private fun metadata(query: String) = condition("Core.MetadataQuery", Json.encodeToString(mapOf("query" to query)))

    private fun stored(key: String, query: String, fallback: Boolean = false) =
        condition("Core.LocalStorageQuery", Json.encodeToString(mapOf("key" to key, "query" to query)), fallback)

    /**
     * The cast covers only the runtime class; if state is not a MutableStateFlow, this throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setMetadata(json: String) {
        (evaluator.state as kotlinx.coroutines.flow.MutableStateFlow<JsonElement>).value = Json.parseToJsonElement(json)
    }

    @Test
    fun metadataQueryConditionsReadTheEvaluatorsMetadata() {
        setMetadata("""{"tags":["vip","speaker"],"talks":2}""")
        assertTrue(check("m", "m" to metadata(""".tags[. == "vip"]""")))
        assertFalse(check("m", "m" to metadata(""".tags[. == "press"]""")))
        // talks is 2, so ".talks >= 2" is true and ".talks > 2" is false, and "a AND NOT b"
        // becomes true AND true.
        assertTrue(check("a AND NOT b", "a" to metadata(".talks >= 2"), "b" to metadata(".talks > 2")))

        // The same flow is read twice; each first() collects again, so the second read sees the
        // state written in between.
        val set = ConditionSet("m", mapOf("m" to metadata(".talks > 2")))
        val flow = evaluator.observeSatisfied(set)
        assertFalse(runBlocking { flow.first() })
        setMetadata("""{"talks":3}""")
        assertTrue(runBlocking { flow.first() })
    }

    @Test
    fun localStorageQueryConditionsReadTheProjectsStoredValue() {
        storage.container.put(storage.projectConfig.keyFor("user"), """{"email":"a@b.c","visits":3}""")
        // Project "other" stores visits 9 under the same key name; the ".visits > 3" check below
        // stays false only if the default project's value is the one read.
        storage.forProject("other").let { it.container.put(it.projectConfig.keyFor("user"), """{"visits":9}""") }
        assertTrue(check("s", "s" to stored("user", ".visits >= 3")))
        assertFalse(check("s", "s" to stored("user", ".visits > 3")))
        assertTrue(check("s", "s" to stored("user", """.email == "a@b.c"""")))
        // Nothing stored reads as null.
        assertFalse(check("s", "s" to stored("missing", ".")))
        // A malformed query fails the condition, which then counts as its fallback.
        assertTrue(check("s", "s" to stored("user", ".visits >", fallback = true)))
        // The malformed query now falls back to false, so the two lines together show that the
        // result comes from the fallback.
        assertFalse(check("s", "s" to stored("user", ".visits >", fallback = false)))
    }

    @Test
    fun anUnknownConditionNameCountsAsItsFallback() {
        setMetadata("""{"talks":2}""")
        // m is true, since talks is 2, so the AND result depends only on x's fallback.
        assertTrue(check("m AND x", "m" to metadata(".talks"), "x" to condition("Core.NoSuchCondition", "{}", fallback = true)))
        assertFalse(check("m AND x", "m" to metadata(".talks"), "x" to condition("Core.NoSuchCondition", "{}", fallback = false)))
    }
}

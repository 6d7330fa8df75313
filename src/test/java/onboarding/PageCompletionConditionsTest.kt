/*
 * Builds the application container from the generated modules plus a fixed RunConfiguration.
 * Against it, checks the two onboarding page conditions for pages marked complete through
 * OnboardingRepository. Each condition set is evaluated both at once and as the first value of its
 * observed flow, and the two results must agree. The repository is built on the project
 * configuration the container's ProjectUrlResolver holds, so the completions it writes are the
 * ones the conditions read.
 */
package onboarding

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
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.content.initialcontent.RunConfiguration
import java.time.Instant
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PageCompletionConditionsTest {
    private lateinit var evaluator: ConditionSetEvaluator
    private lateinit var repository: OnboardingRepository

    @Before
    fun setUp() {
        val application = KibaApplication()
        // attachBaseContext is protected, so reflection is used to give the new KibaApplication
        // the Robolectric application as its base context before any binding runs.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray())
        // Supplies the container's RunConfiguration for project "kiba" as one shared instance.
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // Set on the global ServiceLocator so that later resolutions go through this container;
        // each setUp replaces it.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        evaluator = unwrap(ServiceLocator.container.resolve(ConditionSetEvaluator::class, Unit, BindingParams())) as ConditionSetEvaluator
        val storage = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        repository = OnboardingRepository(storage.projectConfig)
    }

    /**
     * Wraps a single condition, keyed "c", with the given condition name and JSON params.
     */
    private fun set(name: String, params: String) =
        ConditionSet("c", mapOf("c" to ConditionInfo(ConditionInfo.Key(name), Json.parseToJsonElement(params), false)))

    private fun check(set: ConditionSet): Boolean {
        val once = evaluator.isSatisfied(set)
        // Evaluating once and taking the first observed value must give the same answer, so each
        // check covers both paths.
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    private fun completed(pageId: String, completed: Boolean) =
        set("InterfaceKit.Onboarding.PageCompletion", """{"pageId":"$pageId","completed":$completed}""")

    private fun sinceLast(pageId: String, seconds: Long) =
        set("InterfaceKit.Onboarding.SinceLastPageCompletion", """{"pageId":"$pageId","atLeastSince":$seconds}""")

    @Test
    fun pageCompletionHoldsWhileThePageIsAsCompletedAsAsked() {
        // A page never completed satisfies completed:false and fails completed:true.
        assertTrue(check(completed("intro", false)))
        assertFalse(check(completed("intro", true)))

        repository.complete("intro", Instant.now().epochSecond)
        assertFalse(check(completed("intro", false)))
        assertTrue(check(completed("intro", true)))
        // Another page and another project's storage are apart.
        assertTrue(check(completed("ads", false)))
    }

    @Test
    fun sinceLastPageCompletionHoldsOnceTheWaitIsOver() {
        // With no completion stored, the wait counts as over.
        assertTrue(check(sinceLast("survey", 3600)))
        repository.complete("survey", Instant.now().epochSecond)
        // Just completed: about zero seconds have passed, which is fewer than 3600.
        assertFalse(check(sinceLast("survey", 3600)))
        // The latest call sets the last completion even though its time is earlier; 7200 seconds
        // ago is at least 3600, so the condition holds again.
        repository.complete("survey", Instant.now().epochSecond - 7200)
        assertTrue(check(sinceLast("survey", 3600)))
    }
}

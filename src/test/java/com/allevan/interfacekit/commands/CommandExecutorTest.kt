/*
 * Runs `ConcreteCommandExecutor` against a real binding registry built from the application
 * assembly, the command system, commands and route navigation modules, plus a separately bound
 * route resolver. `setUp` installs the resulting container in `ServiceLocator` before each test
 * and adds a log tree that records every line into `logged`. The executor runs on an unconfined
 * dispatcher, so command work starts on the calling thread. Each test executes a present-app-store
 * command, directly or through an execute route, then checks the activity's next started intent
 * and the recorded log.
 */
package com.allevan.interfacekit.commands

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.commands.MissingParamsException
import app.di.assembly.ApplicationAssembly
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.log.CompositeLogger
import app.log.LogTree
import com.allevan.app.KibaApplication
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.commands.system.CommandRegistry
import com.allevan.interfacekit.commands.system.CommandSystemModule
import app.commands.CommandsModule
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.navigation.route.RouteResolver
import app.di.binding.BindingParams
import app.factory.BindingFactory
import app.util.unwrap
import navigation.RouteNavigationModule
import com.allevan.interfacekit.commands.system.ConcreteCommandExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import levels.Severity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class CommandExecutorTest {
    /**
     * Each line is "<severity> <message>: <exception simple name>", with "null" when no throwable
     * is logged.
     */
    private val logged = mutableListOf<String>()
    private lateinit var executor: ConcreteCommandExecutor
    private lateinit var activity: FragmentActivity
    private lateinit var layout: Fragment

    @Before
    fun setUp() {
        // The application is created directly; its base context is attached by reflection to
        // Robolectric's application, because `attachBaseContext` is protected.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), CommandSystemModule(), CommandsModule(), RouteNavigationModule())
        // The factory's result is cast, so a product of another type fails only when
        // `RouteResolver` is first resolved.
        registry.bind(RouteResolver::class, BindingScope.SINGLETON, Unit) { BindingFactory(3).invoke(this, BindingParams()) as RouteResolver }
        val logger = CompositeLogger()
        logger.trees += object : LogTree {
            override fun log(severity: Severity, message: String, tag: String?, throwable: Throwable?) {
                logged += "$severity $message: ${throwable?.javaClass?.simpleName}"
            }
        }
        // This must be set before any lookup through `ServiceLocator`, such as the navigator in
        // the route test.
        ServiceLocator.container = DefaultContainer(logger, registry, application)
        // With `Dispatchers.Unconfined`, a command runs in place until its first suspension, so
        // most results can be checked right after `execute`.
        executor = ConcreteCommandExecutor(CommandRegistry(registry), CoroutineScope(Dispatchers.Unconfined))
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        layout = Fragment()
        // Added with a tag and no container; `commitNow` attaches it to the activity before any
        // command uses it.
        activity.supportFragmentManager.beginTransaction().add(layout, "layout").commitNow()
    }

    /**
     * Null params give a `CommandInfo` without params, which the missing-params test relies on.
     */
    private fun presentAppStore(params: String?) =
        CommandInfo(PresentAppStoreCommand.KEY, params?.let { Json.parseToJsonElement(it) })

    @Test
    fun presentAppStoreOpensTheStorePageOfThePackage() {
        executor.execute(presentAppStore("""{"packageName":"com.example.app"}"""), layout)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The package name from the params becomes the store link's "id" query value.
        assertEquals("market://details?id=com.example.app", intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
        // A successful run logs nothing.
        assertTrue(logged.isEmpty())
    }

    @Test
    fun anExecuteRouteLinkRunsTheBoundCommand() {
        val navigator = unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator
        // The query value is a JSON string, so its quotes are URL-encoded as %22.
        navigator.navigate(layout, "kiba://execute/InterfaceKit.PresentAppStore?packageName=%22com.example.other%22")
        var intent: Intent? = null
        // Polls up to 100 times with 20 ms sleeps, about two seconds, because the route may start
        // the activity after `navigate` returns.
        for (i in 0 until 100) {
            intent = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (intent != null) break
        }
        // The log is the failure message, so any error the command reported shows up when no
        // intent arrives.
        assertEquals(logged.toString(), "market://details?id=com.example.other", intent?.dataString)
    }

    @Test
    fun withoutALayoutNothingOpens() {
        // Without a layout the command reports itself unavailable, and nothing is started.
        assertFalse(runBlocking { executor.isAvailable(presentAppStore("""{"packageName":"com.example.app"}"""), null).first() })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun missingOrWrongParamsAreReported() {
        // `isAvailable` throws to the caller, while `execute` logs the same failure and returns.
        assertThrows(MissingParamsException::class.java) { executor.isAvailable(presentAppStore(null), layout) }
        executor.execute(presentAppStore(null), layout)
        executor.execute(presentAppStore("""{"id":"com.example.app"}"""), layout)
        assertNull(shadowOf(activity).nextStartedActivity)
        // One line for the missing params, then two for the wrong key: the JSON decoding error and
        // the parse exception it leads to.
        assertEquals(3, logged.size)
        assertEquals("ERROR Command thrown exception: MissingParamsException", logged[0])
        assertTrue(logged[1], logged[1].startsWith("ERROR JsonElement decoding"))
        assertEquals("ERROR Command thrown exception: CommandParseException", logged[2])
    }

    @Test
    fun unknownCommandsAreRefused() {
        // An unregistered key throws from `execute` itself instead of being logged.
        assertThrows(IllegalArgumentException::class.java) {
            executor.execute(CommandInfo(CommandInfo.Key("Test.Unknown")), layout)
        }
    }
}

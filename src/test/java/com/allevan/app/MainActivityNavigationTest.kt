/*
 * Starts MainActivity under Robolectric on a container built in setUp, and checks back handling
 * and how launch intents turn into routes. setUp keeps the app's navigation, root-layout,
 * onboarding, permission and sample bindings. It replaces session, remote state, metrics, Compose
 * binding and condition evaluation with test doubles, and makes a sample feature showing "Home"
 * the root view. The first test pushes two sample screens through RouteNavigator, then walks back
 * through a feature callback, a root-layout callback, the nested containers and finally the
 * activity. The second starts and re-intents the activity and checks the routes that reach
 * SessionController.navigate.
 */
package com.allevan.app

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.assembly.RootLayoutModule
import app.assembly.RootLayoutState
import app.assembly.RootViewConfigurationHolder
import app.conditions.ConditionSetEvaluator
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.modules2.PermissionsModule
import app.onboarding4.OnboardingBindings
import app.remotestate.RemoteStateStore
import app.ui3.ComposeContentBinder
import app.util.unwrap
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.rootview.RootViewConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import layoutstorage.LayoutDataStorageModule
import metrics.MetricsListener
import navigation.NavigationModule
import navigation.RootLayoutFragment
import navigation.RouteNavigationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import routing.NavigationState
import sample.feature.SampleBindings
import sample.feature.SampleFeature
import samplelayout.SampleLayout
import session.SessionController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MainActivityNavigationTest {
    /**
     * Every route the Session double is asked to open, in order of arrival; tests read the newest.
     */
    private val opened = ArrayList<Route>()

    private inner class Session : SessionController {
        override suspend fun pause() = Unit
        override suspend fun resume() = Unit
        override suspend fun navigate(route: Route) {
            opened += route
        }
    }

    /**
     * One stub serves three services: every condition set is satisfied, remote state is not kept
     * and Compose views get nothing bound.
     */
    private class Services : RemoteStateStore, ComposeContentBinder, ConditionSetEvaluator {
        override fun getStateFlow(): Json = Json
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String) = Unit
        override fun bindView(composeView: ComposeView, lifecycleScope: LifecycleCoroutineScope) = Unit
        override fun isSatisfied(conditionSet: ConditionSet) = true
        override fun observeSatisfied(conditionSet: ConditionSet) = flowOf(true)
        override fun getState() = MutableStateFlow(Unit)
    }

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // With a plain Application under Robolectric, a KibaApplication is made here and given
        // Robolectric's application as base context through reflection.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val services = Services()
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), LayoutDataStorageModule(), MainAppAssembly(),
            NavigationModule(), RouteNavigationModule(), RootLayoutModule(), OnboardingBindings(), PermissionsModule(), SampleBindings(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(SessionController::class, BindingScope.SINGLETON, Unit) { Session() }
                    registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { services }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.NoMetrics }
                    registry.bind(ComposeContentBinder::class, BindingScope.SINGLETON, Unit) { services }
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) { services }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // RootLayoutState and NavigationState are shared across tests, so whatever an earlier
        // activity left in them is cleared before this one starts.
        RootLayoutState.state.value = null
        RootLayoutState.scope = null
        NavigationState.backCallback = null
        (unwrap(ServiceLocator.container.resolve(RootViewConfigurationHolder::class, Unit, BindingParams())) as RootViewConfigurationHolder)
            .configuration = RootViewConfiguration(sample("Home"))
    }

    @After
    fun tearDown() {
        NavigationState.backCallback = null
        // An activity left running would take the root layouts of later tests.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Runs what the teardown posted to the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sample(text: String) =
        FeatureInfo(SampleFeature.sampleKey, JsonObject(mapOf("text" to JsonPrimitive(text), "imageName" to JsonPrimitive(""))))

    /**
     * The controller is kept so tearDown can take the activity down; setup takes the activity to
     * the resumed state.
     */
    private fun start(intent: Intent = Intent()): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between tries, so a
     * condition has about 3 s of real time before the test fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out")
    }

    /**
     * The cast throws when no root layout has been set yet.
     */
    private fun root() = RootLayoutState.state.value as RootLayoutFragment

    /** The screen on top: the innermost container's content. */
    private fun top(): Fragment {
        // Descends through each fragment's feature_container child until a host has none there or
        // a SampleLayout is reached, so the screen found is the innermost one, such as "More"
        // after two pushes.
        var host: Fragment = root()
        while (true) {
            host = host.childFragmentManager.findFragmentById(R.id.feature_container) ?: return host
            if (host is SampleLayout) return host
        }
    }

    private fun topText() = (top() as SampleLayout).data.text

    private fun navigator() = unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator

    @Test
    fun backGoesToTheCallbacksFirstThenPopsTheInnermostHostThenLeaves() {
        val activity = start()
        // Both the root layout and its first child must exist before the top screen can be read.
        idleUntil { RootLayoutState.state.value != null && root().childFragmentManager.fragments.isNotEmpty() }
        assertEquals("Home", topText())

        // Each push names the current top screen as the place it comes from.
        navigator().navigate(Route.Push(sample("Detail")), top())
        idleUntil { topText() == "Detail" }
        navigator().navigate(Route.Push(sample("More")), top())
        idleUntil { topText() == "More" }

        // Each callback disables itself after one call, so it takes exactly one back press.
        val calls = ArrayList<String>()
        NavigationState.backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                calls += "feature"
                isEnabled = false
            }
        }
        RootLayoutState.scope!!.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                calls += "root layout"
                isEnabled = false
            }
        })

        // The first press goes to NavigationState.backCallback and the second to the root layout's
        // callback; neither pops a screen, so "More" stays on top.
        activity.onBackPressed()
        activity.onBackPressed()
        assertEquals(listOf("feature", "root layout"), calls)
        assertEquals("More", topText())

        // With the callbacks spent, presses pop "More" and then "Detail"; with only "Home" left,
        // the next press finishes the activity.
        activity.onBackPressed()
        idleUntil { topText() == "Detail" }
        activity.onBackPressed()
        idleUntil { topText() == "Home" }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOnTapRouteLinkWinsAndJsonAndDeepLinksFollow() {
        // The route link's query becomes the feature's JSON data, so text=Tapped becomes
        // {"text":"Tapped"}, with no imageName added.
        start(Intent().putExtra("onTap", "kiba://present/InterfaceKit.Sample?text=Tapped"))
        idleUntil { opened.isNotEmpty() }
        assertEquals(Route.Present(FeatureInfo(SampleFeature.sampleKey, JsonObject(mapOf("text" to JsonPrimitive("Tapped"))))), opened.last())

        // A JSON onTap is decoded as a route; with no data, the FeatureInfo holds the key alone.
        controller.newIntent(Intent().putExtra("onTap", """{"mode":"push","feature":{"key":{"name":"InterfaceKit.Sample","version":1}}}"""))
        idleUntil { opened.size == 2 }
        assertEquals(Route.Push(FeatureInfo(SampleFeature.sampleKey)), opened.last())

        // A deep link takes the app's scheme before it is read.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://push/InterfaceKit.Sample/1?text=Linked")))
        idleUntil { opened.size == 3 }
        assertEquals(Route.Push(FeatureInfo(SampleFeature.sampleKey, JsonObject(mapOf("text" to JsonPrimitive("Linked"))))), opened.last())
    }
}

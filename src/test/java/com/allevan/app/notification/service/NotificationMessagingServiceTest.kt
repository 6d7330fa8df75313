/*
 * Builds a container around a real KibaApplication with the app's navigation and root-layout
 * bindings, one Services double that also acts as SessionController, and a MetricsListener that
 * records each event name and its parameters. deliver hands NotificationMessagingService the
 * intent a push message arrives in, and posted reads what the notification manager shadow holds.
 * The first test checks the notification's channel, title, text and tap intent, then opens
 * MainActivity with that intent and waits for the route at navigate. The second opens the activity
 * with onTap and notification_id extras and checks the single tracking event.
 */
package com.allevan.app.notification.service

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.EventName
import app.analytics.EventParameter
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
import com.allevan.app.KibaApplication
import com.allevan.app.MainActivity
import com.allevan.app.MainAppAssembly
import com.allevan.app.R
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.rootview.RootViewConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import layoutstorage.LayoutDataStorageModule
import metrics.MetricsListener
import navigation.NavigationModule
import navigation.RouteNavigationModule
import org.junit.Assert.assertEquals
import org.junit.After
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
import session.SessionController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class NotificationMessagingServiceTest {
    /**
     * Every metrics event as name and parameters, in order.
     */
    private val events = ArrayList<Pair<EventName, Map<EventParameter, String>>>()
    private val opened = ArrayList<Route>()

    /**
     * It is an inner class so navigate can add to the test's opened list.
     */
    private inner class Services : RemoteStateStore, ComposeContentBinder, ConditionSetEvaluator, SessionController {
        override fun getStateFlow(): Json = Json
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String) = Unit
        override fun bindView(composeView: ComposeView, lifecycleScope: LifecycleCoroutineScope) = Unit
        override fun isSatisfied(conditionSet: ConditionSet) = true
        override fun observeSatisfied(conditionSet: ConditionSet) = flowOf(true)
        override fun getState() = MutableStateFlow(Unit)
        override suspend fun pause() = Unit
        override suspend fun resume() = Unit
        override suspend fun navigate(route: Route) {
            opened += route
        }
    }

    private lateinit var application: KibaApplication
    /**
     * Every activity opened by a test, taken down in tearDown.
     */
    private val activities = ArrayList<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        // Robolectric runs a plain Application, so a KibaApplication is made here and given
        // Robolectric's application as base context through reflection.
        application = KibaApplication()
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
                    registry.bind(SessionController::class, BindingScope.SINGLETON, Unit) { services }
                    registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { services }
                    // Each event reaching metrics is appended to events, which the tracking test
                    // compares as a whole.
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics { name, parameters -> events += name to parameters } }
                    registry.bind(ComposeContentBinder::class, BindingScope.SINGLETON, Unit) { services }
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) { services }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // The root layout and back callback are shared across tests and are cleared before this
        // test's activity starts.
        RootLayoutState.state.value = null
        RootLayoutState.scope = null
        NavigationState.backCallback = null
        (unwrap(ServiceLocator.container.resolve(RootViewConfigurationHolder::class, Unit, BindingParams())) as RootViewConfigurationHolder)
            .configuration = RootViewConfiguration(FeatureInfo(SampleFeature.sampleKey, JsonObject(mapOf("text" to JsonPrimitive("Home"), "imageName" to JsonPrimitive("")))))
    }

    @After
    fun tearDown() {
        // Destroys every opened activity and runs what that posted, so none carries over into the
        // next test.
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(intent: Intent) {
        activities += Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** A push message as the messaging service receives it. */
    private fun deliver(title: String, body: String, data: Map<String, String>) {
        // Uses the FCM messaging action with title and body in the "gcm.notification." extras, as
        // a notification payload arrives; every data pair becomes a plain extra beside them.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.notification.title", title)
            .putExtra("gcm.notification.body", body)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // create followed by startCommand, with flags 0 and start id 1, hands the intent to the
        // service.
        Robolectric.buildService(NotificationMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun posted() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushMessageIsShownOnTheAppsChannelAndOpensItsRouteInTheMainActivity() {
        deliver("Doors open", "Come in", mapOf("onTap" to "kiba://present/InterfaceKit.Sample?text=Doors", "notification_id" to "n1"))

        // Exactly one notification is posted, on the channel named by the app's default channel-id
        // string.
        val notification = posted().single()
        assertEquals(application.getString(R.string.notification_channel_id_default), notification.channelId)
        assertEquals("Doors open", shadowOf(notification).contentTitle)
        assertEquals("Come in", shadowOf(notification).contentText)
        // The tap intent is read from the content PendingIntent's shadow: it opens MainActivity
        // and carries the message's notification_id.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("n1", tap.getStringExtra("notification_id"))
        // The deep link comes to the activity as a serialized route.
        val route = Route.Present(FeatureInfo(SampleFeature.sampleKey, JsonObject(mapOf("text" to JsonPrimitive("Doors")))))
        // The onTap link is not passed as written: the extra holds the route's JSON, with
        // text=Doors turned into the feature data {"text":"Doors"}.
        assertEquals(route, Json.decodeFromString(Route.serializer(), tap.getStringExtra("onTap")!!))

        // Opening the tap intent must bring exactly that route to navigate, and only once.
        open(tap)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (opened.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        assertEquals(listOf(route), opened)
    }

    @Test
    fun aNotificationTapIsTrackedWithItsRoute() {
        // A JSON onTap route, passed straight to the activity as a tapped notification would pass
        // it.
        val route = """{"mode":"push","feature":{"key":{"name":"InterfaceKit.Sample","version":1}}}"""
        open(Intent().putExtra("onTap", route).putExtra("notification_id", "n2"))

        // The check runs right after setup with no idling, so the tap is tracked while the
        // activity starts; item_category holds the onTap text exactly as given.
        assertEquals(listOf(EventName("notification/tap") to mapOf(EventParameter("item_category") to route)), events)
    }
}

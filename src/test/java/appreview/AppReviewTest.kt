/*
 * Builds a dependency container around a real KibaApplication and checks the app-review condition
 * together with the store it reads. setUp registers the application, local storage and app-review
 * modules plus fixed RunConfiguration and DeviceInfo bindings, and installs the container in
 * ServiceLocator. It then resolves the AppReviewRequestsStore and the JsonCondition kept under
 * CanRequestAppReviewCondition.KEY. Tests write past requests, each a version name and an instant,
 * into the store, then ask the condition with a daysBetweenRequests limit.
 */
package appreview

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.appreview.AppReviewRequestsStore
import app.conditions.JsonCondition
import app.device.DeviceInfo
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.interfacekit.appreview.conditions.CanRequestAppReviewCondition
import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localstorage.LocalStorage
import localstorage.LocalStorageModule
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

/**
 * Robolectric is given a plain Application, so KibaApplication's own startup does not run; setUp
 * instead creates one and, through reflection since attachBaseContext is protected, attaches
 * Robolectric's application to it as base context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AppReviewTest {
    private lateinit var store: AppReviewRequestsStore
    private lateinit var condition: JsonCondition

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), LocalStorageModule(), AppReviewModule(), AppReviewBindings())
        // The storage service is the one of the run configuration's project.
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // The device reports version name "5.2.1", the current version that past requests are
        // compared with.
        registry.bind(DeviceInfo::class, BindingScope.SINGLETON, Unit) {
            object : DeviceInfo {
                override fun getManufacturer() = "maker"
                override fun getSdkVersion() = 35
                override fun getVersionName() = "5.2.1"
                override fun getVersionCode() = 1
                override fun getModel() = "model"
            }
        }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        store = unwrap(ServiceLocator.container.resolve(AppReviewRequestsStore::class, Unit, BindingParams())) as AppReviewRequestsStore
        condition = unwrap(ServiceLocator.container.resolve(JsonCondition::class, CanRequestAppReviewCondition.KEY, BindingParams())) as JsonCondition
    }

    /**
     * Each check is made twice, once through matches and once through the first value of observe,
     * and the two answers must agree.
     */
    private fun canRequest(daysBetweenRequests: Int): Boolean {
        val params = Json.parseToJsonElement("""{"daysBetweenRequests":$daysBetweenRequests}""")
        val once = condition.matches(params)
        assertEquals(once, runBlocking { condition.observe(params).first() })
        return once
    }

    private fun daysAgo(days: Long) = Instant.now().minus(Duration.ofDays(days))

    @Test
    fun aReviewMayBeRequestedOncePerVersionAndNotTooOften() {
        assertTrue(canRequest(30))
        // A request from 10 days ago, for an older version, blocks a 30-day limit but not a 5-day
        // one.
        store.getRequests().set(listOf(AppReviewRequest("5.1.0", daysAgo(10))))
        assertFalse(canRequest(30))
        assertTrue(canRequest(5))
        // The request from 90 days ago already targets the current 5.2.1, so a 30-day limit still
        // refuses: one request per version.
        store.getRequests().set(listOf(AppReviewRequest("5.1.0", daysAgo(100)), AppReviewRequest("5.2.1", daysAgo(90))))
        assertFalse(canRequest(30))
    }

    @Test
    fun requestsAreKeptInTheAppReviewRequestsStore() {
        // A fixed instant keeps the comparison exact.
        val requests = listOf(AppReviewRequest("5.1.0", Instant.ofEpochSecond(1_700_000_000)))
        store.getRequests().set(requests)
        // A second store built on the root LocalStorage reads the same requests, so they live in
        // storage rather than in the first store object.
        val root = unwrap(ServiceLocator.container.resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage
        assertEquals(requests, AppReviewRequestsStore(root).getRequests().get())
        // Underneath, the requests are JSON in the "localStorage" preferences under the key
        // "appReviewRequests@requests".
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE)
        assertTrue(preferences.getString("appReviewRequests@requests", null)!!.contains("\"versionName\":\"5.1.0\""))
    }
}

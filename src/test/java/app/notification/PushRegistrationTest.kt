/*
 * Checks that a new push token received by the messaging service is registered at the notification
 * address from the current remote configuration, and that a later token with a new address
 * replaces the earlier registration. setUp starts a StubServer on a temporary folder, attaches a
 * KibaApplication to Robolectric's context, and builds a registry whose OtaApi points at that
 * server. In the same registry, the content handler, remote-state repository and remote-state
 * store are objects the test holds. The container is then installed in ServiceLocator, where
 * resolver() looks it up. Registration and storage finish asynchronously, so results are polled
 * with waitFor.
 */
package app.notification

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.common.ProjectUrlResolver
import app.content.recipe.ContentRecipe
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.files.ContentHandler
import app.log.CompositeLogger
import app.ota.api.JsonConverterFactory
import app.ota.api.OtaApi
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.app.notification.service.NotificationMessagingService
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.notification.repository.Registration
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import config.RemoteStateRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import localstorage.LocalStorageModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import retrofit2.Retrofit
import server.StubServer
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PushRegistrationTest {
    /**
     * TemporaryFolder gives each test a fresh directory for the stub server's root and removes it
     * after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer
    /**
     * The configuration placed in its state before each token supplies the notification address
     * that the registration uses.
     */
    private val configurations = RemoteStateRepository()
    /**
     * Collects every entry saved through RemoteState in order, so the test can read the last value
     * for a key and the full set of keys written.
     */
    private val remoteState = ArrayList<RemoteStateEntry>()

    /**
     * Fixed content handler: it reports the same project the run configuration names and drops any
     * recipe it is given.
     */
    private class CurrentProject : ContentHandler {
        override fun currentProject() = "kiba"
        override fun addRecipe(recipe: ContentRecipe) = Unit
    }

    /**
     * Inner so that saveRemoteState can append to the test's remoteState list; getStateFlow hands
     * back the default Json instance.
     */
    private inner class RemoteState : RemoteStateStore {
        override fun getStateFlow(): Json = Json
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
            remoteState += value
        }
    }

    @Before
    fun setUp() {
        // Port 0 lets the server choose a free port, so every address in the test is built from
        // baseUrl() rather than a fixed port.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
        val application = KibaApplication()
        // attachBaseContext is protected, so it is called by reflection to give the new
        // application Robolectric's application as its base context. ContextWrapper passes its
        // calls on to that base context.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // These modules supply the application's own bindings; the binds that follow add the ones
        // the test controls.
        registry.register(ApplicationAssembly(application), LocalStorageModule(), NotificationRegistrationModule())
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // A Retrofit client aimed at the stub server, so the registration requests land in
        // server.registrations().
        registry.bind(OtaApi::class, BindingScope.SINGLETON, Unit) {
            Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
                .addConverterFactory(JsonConverterFactory(Json)).build().create(OtaApi::class.java)
        }
        registry.bind(ContentHandler::class, BindingScope.SINGLETON, Unit) { CurrentProject() }
        registry.bind(RemoteStateRepository::class, BindingScope.SINGLETON, Unit) { configurations }
        registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { RemoteState() }
        // From here on, resolver() and anything else that resolves through ServiceLocator sees
        // these bindings.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Looks up the ProjectUrlResolver through the installed container; the test uses its local
     * storage and its storageReader.
     */
    private fun resolver() = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver

    /** A new messaging token as the messaging service receives it. */
    private fun newToken(token: String) {
        // The action and the "token" extra take the form of a new-token message, and
        // startCommand(0, 1) hands that intent to the created service.
        val intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)
        Robolectric.buildService(NotificationMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds in all, and on timeout fails with
     * the server's registrations so the message shows what did arrive.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out with ${server.registrations()}")
    }

    @Test
    fun aNewTokenRegistersWithTheProjectsApiAndTheOldRegistrationIsDeleted() {
        // The API's address takes the device's name from the project's local storage.
        resolver().run { container.put(projectConfig.keyFor("device"), "\"phone 1\"") }
        // "{device}" is filled from storage: the stored JSON string "phone 1" turns this address
        // into the key "kiba/phone+1", with the space form-encoded as a plus.
        val first = server.baseUrl() + "notifications/kiba/{device}"
        configurations.state.value = CoreConfiguration(notifications = CoreConfiguration.Notifications(first))
        newToken("t1")
        // Comparing the whole key set also checks that exactly one registration exists.
        waitFor { server.registrations().keys == setOf("kiba/phone+1") }

        // The second address differs only by its v2 segment; the wait below expects the first key
        // to be gone, so the old registration was deleted on the server.
        val second = server.baseUrl() + "notifications/kiba/v2/{device}"
        configurations.state.value = CoreConfiguration(notifications = CoreConfiguration.Notifications(second))
        newToken("t2")
        waitFor { server.registrations().keys == setOf("kiba/v2/phone+1") }

        // The body the server must have received for the last token: the token, platform, locale
        // and opt-in flag.
        val registration = buildJsonObject {
            put("registration_token", "t2")
            put("platform", "android")
            put("locale", "en-US")
            put("is_optin", true)
        }
        assertEquals(registration, server.registrations().getValue("kiba/v2/phone+1"))
        // Reads through the resolver's own storageReader, so it sees what the registration code
        // stored.
        val stored = NotificationRepository(resolver().storageReader)
        // The registration is stored once the server has answered it.
        waitFor { stored.getLastRegistration2().get()?.pushToken == "t2" }
        // The stored Registration keeps the address template with "{device}" unexpanded, next to
        // the project, token, opt-in flag and locale.
        assertEquals(Registration(second, "kiba", "t2", true, "en-US"), stored.getLastRegistration2().get())
        assertEquals("t2", stored.getCurrentPushToken().get())

        // Each new token also writes the device's remote state.
        assertEquals(JsonPrimitive("android"), remoteState.last { it.key == "platform" }.value)
        // Entries from both tokens are collected, so this set shows which keys are written, not
        // how often.
        assertEquals(setOf("platform", "app_version", "carrier", "device", "os_version"), remoteState.map { it.key }.toSet())
    }
}

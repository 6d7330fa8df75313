/*
 * Exercises the inbox fetch against a StubServer that serves files from a temp folder. setUp
 * writes one inbox JSON under inbox/kiba and starts the server on a free port. It then wires the
 * inbox modules with a fixed run configuration, content handler and secrets holder. One test
 * fetches and parses the inbox, then round-trips its items through InboxStorage's offline
 * property. The other recomputes the expected request signature with HmacSHA256 and compares it
 * with the generator's output.
 */
package app.inbox

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import app.common.ProjectUrlResolver
import app.content.recipe.ContentRecipe
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.files.ContentHandler
import app.inbox2.InboxStorage
import app.log.CompositeLogger
import app.ota.api.SignatureGeneratorClient
import app.secrets.SecretsHolder
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.interfacekit.inbox.Notifications
import kotlinx.coroutines.runBlocking
import localstorage.LocalStorageModule
import localstorage.LocalStorageProperty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.StubServer
import java.io.File
import java.util.Properties
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class InboxFetchTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    /**
     * Content handler that reports the fixed project and ignores added recipes; the signature test
     * signs over this project name.
     */
    private class CurrentProject : ContentHandler {
        override fun currentProject() = "kiba"
        override fun addRecipe(recipe: ContentRecipe) = Unit
    }

    @Before
    fun setUp() {
        File(folder.root, "inbox/kiba").mkdirs()
        File(folder.root, "inbox/kiba/en-US.json").writeText(
            """{"items":[{"id":"1","title":"Doors open","date":"2026-07-01T18:00:00+02:00","onTap":{"routeLink":"kiba://push/InterfaceKit.Sample","analytics":{"itemId":"doors"}}},
              {"id":"2","title":"Rain","message":"Bring a coat","date":"2026-07-01T12:00:00+02:00"}]}""",
        )
        // start(0) lets the server pick a free port, which baseUrl then carries. The fetch of
        // inbox/kiba/en-US is answered from the en-US.json file written above.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), LocalStorageModule(), InboxFetchModule(), InboxModule())
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        registry.bind(ContentHandler::class, BindingScope.SINGLETON, Unit) { CurrentProject() }
        // The secret stored under notificationInboxApi is the key the signature test recomputes
        // the HMAC with.
        registry.bind(SecretsHolder::class, BindingScope.SINGLETON, Unit) { SecretsHolder(mapOf("notificationInboxApi" to "inbox-key")) }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Resolves a binding by type with no qualifier; the cast throws if the container returns some
     * other type.
     */
    private inline fun <reified T : Any> get(): T = unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T

    @Test
    fun theInboxIsFetchedFromTheServerAndKeptOffline() = runBlocking {
        val notifications = get<InboxRepository>().fetchInbox(server.baseUrl() + "inbox/kiba/en-US") as Notifications
        // Items keep the file's order, and optional fields such as onTap and message are filled
        // only where the JSON has them.
        assertEquals(listOf("Doors open", "Rain"), notifications.items.map { it.title })
        assertEquals("doors", notifications.items[0].onTap!!.analytics.itemId)
        assertEquals("Bring a coat", notifications.items[1].message)

        // The offline copy lives in the "inbox" store and reads back as it was kept.
        val root = get<ProjectUrlResolver>()
        // PROPERTIES[0] is the offline items property. Writing through one instance and reading
        // through a fresh one shows the items are persisted, not held in memory.
        val storage = InboxStorage(root)
        @Suppress("UNCHECKED_CAST")
        (storage.offlineItems as LocalStorageProperty<List<Notifications.Notification>>).getValue(storage, InboxStorage.PROPERTIES[0]).set(notifications.items)
        val again = InboxStorage(get<ProjectUrlResolver>())
        assertEquals(notifications.items, again.offlineItems.getValue(again, InboxStorage.PROPERTIES[0]).get())
    }

    @Test
    fun inboxCallsAreSignedWithTheInstallationAndTheProject() {
        // Expected value: an HMAC-SHA256 over the project name followed by the installation id,
        // Base64-encoded without line breaks, with the installation id and a colon in front.
        val installation = get<ProjectUrlResolver>().storageReader.getInstallationId().get()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("inbox-key".toByteArray(), "HmacSHA256")) }
        val signature = Base64.encodeToString(mac.doFinal(("kiba" + installation).toByteArray()), Base64.NO_WRAP)
        // generate, called with null and the inbox key, must yield that same string.
        assertEquals("$installation:$signature", get<SignatureGeneratorClient>().generate(null, "inbox-key"))
    }
}

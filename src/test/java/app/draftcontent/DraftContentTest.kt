/*
 * Exercises draft content end to end against a stub OTA server that offers a version 3 draft
 * behind a passcode. The container is built with the content, storage, draft, command and local
 * test modules, and the toggle draft content command is run with a passcode or turned off. The
 * Outside module records alert titles and remote state entries and localizes each key to itself,
 * so the assertions compare keys. A session manager with a counting root layout factory shows that
 * turning draft content on also makes the session apply the draft. The waiting loops idle the main
 * looper, where command results and alerts are posted.
 */
package app.draftcontent

import app.commands.CommandsModule
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import app.assembly.RootLayoutFactory
import app.commands.CommandHandler
import app.commands2.CommandModule
import app.commands2.ToggleDraftContentCommand
import app.conditions.JsonCondition
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.location3.LocationService
import app.remotestate.RemoteStateStore
import app.session.SessionManager
import binding.LazyBinding
import com.allevan.core.content.initialcontent.ContentInitializer
import app.util.unwrap
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.commands.system.CommandSystemModule
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import config.RemoteStateRepository
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import app.list.favorites.SwitchingFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import localization.LocalizationService2
import localstorage.LocalStorageModule
import ota.OtaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import java.io.File
import java.util.Collections
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class DraftContentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server by lazy { StubServer(folder.root.toPath(), Properties()).start(0) }

    @After
    fun stop() = server.close()

    /**
     * Alert titles in the order showAlert received them; because the localizer returns each key
     * unchanged, they are keys.
     */
    private val alerts = mutableListOf<String?>()
    /**
     * Every entry passed to saveRemoteState; the list is synchronized so that the test thread can
     * count it while other threads add to it.
     */
    private val sent = Collections.synchronizedList(mutableListOf<RemoteStateEntry>())

    /** The alerts' titles, the remote state sent, and texts that are their keys. */
    private inner class Outside : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            // Navigation does nothing; only alerts leave a record.
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) {
                object : RouteNavigator {
                    override fun navigate(route: Route, origin: Fragment?) = Unit
                    override fun navigate(origin: Fragment?, routeLink: String) = Unit
                    override fun openLink(origin: Fragment?, link: String) = Unit
                    override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) {
                        alerts += title
                    }
                }
            }
            registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) {
                object : RemoteStateStore, DefaultLifecycleObserver {
                    override fun getStateFlow() = Json
                    override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
                        sent += value
                    }
                }
            }
            registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    override fun localize(key: String) = key
                }
            }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    private fun offer(name: String, version: Int, type: String, passcode: String?) {
        val content = File(folder.root, "content").apply { mkdirs() }
        // Without a passcode no type is written either; with one, for example Draft and sesame,
        // the text ,"type":"Draft","passcode":"sesame" is added before the closing brace.
        val extra = if (passcode == null) "" else ""","type":"$type","passcode":"$passcode""""
        File(content, "$name.json").writeText("""{"project":"kiba","version":$version,"schema":1,"secret":"kiba"$extra}""")
        // Each offered config points its OTA address at the stub server.
        File(content, "$name/config.json").apply { parentFile.mkdirs() }
            .writeText("""{"version":$version,"schema":1,"recipes":[{"key":{"name":"core"},"enabled":true}],"ota":{"url":"${otaUrl()}"}}""")
    }

    private fun otaUrl() = server.baseUrl() + "ota/kiba"

    /**
     * The draft is offered before the container starts, so it is on the server whenever the OTA
     * list is read.
     */
    private fun started(): ContentTestSupport {
        offer("draft", 3, "Draft", "sesame")
        val support = ContentTestSupport(
            ContentBindingsModule(), LocalStorageModule(), DraftContentBindings(),
            CommandSystemModule(), CommandsModule(), CommandModule(), Outside(),
        )
        runBlocking { withTimeout(20_000) { support.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // The applied content's OTA list is the server's
        support.get(RemoteStateRepository::class).state.value = CoreConfiguration(ota = CoreConfiguration.OTA(otaUrl()))
        return support
    }

    private fun toggle(support: ContentTestSupport, vararg params: Pair<String, Any>) {
        // Booleans become JSON booleans, and any other value must be a String or the cast throws.
        val json = JsonObject(params.associate { (key, value) -> key to if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value as String) })
        support.get(CommandHandler::class).execute(CommandInfo(ToggleDraftContentCommand.KEY, json), null)
    }

    /**
     * Idles the main looper on each round and throws Timed out after 20 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Resolves the condition under its IS_ENABLED key and asks it with no argument.
     */
    private fun isEnabled(support: ContentTestSupport): Boolean =
        (unwrap(support.registry.resolve(JsonCondition::class, PasscodeEnabledCondition.IS_ENABLED_KEY, BindingParams())) as JsonCondition).matches(null)

    /**
     * Volatile because launchUpdate increments it on the session's coroutines while the test
     * thread polls it.
     */
    @Volatile
    private var rootLayoutUpdates = 0

    /** The app's session, whose root layout counts its updates. */
    private fun session(support: ContentTestSupport, scope: CoroutineScope) = SessionManager(
        support.get(RemoteStateRepository::class), support.get(ContentInitializer::class), support.get(ContentSource::class),
        support.get(DraftContentManager::class), LazyBinding(LocationService::class, support.registry, Unit),
        support.get(RouteNavigator::class),
        object : RootLayoutFactory {
            // The root layout never emits a fragment; only the launchUpdate count matters here.
            override fun createRootLayout(layout: FragmentManager, onboarding: Boolean) = SwitchingFlow(emptyFlow<Fragment>(), 2)
            override suspend fun launchUpdate() {
                rootLayoutUpdates++
            }
        },
        scope, support.get(GeofenceLogger::class),
    )

    @Test
    fun aPasscodeThatTheOtaListAnswersWithADraftTurnsDraftContentOn() {
        val support = started()
        val manager = support.get(DraftContentManager::class)
        val scope = CoroutineScope(Dispatchers.IO)
        // Created only so its work runs in scope; the object itself is not kept.
        session(support, scope)

        // The server answers this passcode with no draft, so the refused title is shown and
        // nothing is stored or enabled.
        toggle(support, "on" to true, "passcode" to "guess")
        waitFor { alerts.isNotEmpty() }
        assertEquals("interfaceKit.toggle_draft_content.refused.title", alerts.last())
        assertNull(manager.passcode)
        assertFalse(isEnabled(support))

        // The right passcode is stored and enables the condition, and single() checks that
        // draft_content was sent exactly once, as true.
        toggle(support, "on" to true, "passcode" to "sesame")
        waitFor { alerts.size == 2 }
        assertEquals("interfaceKit.toggle_draft_content.signed_in.title", alerts.last())
        assertEquals("sesame", manager.passcode)
        assertTrue(isEnabled(support))
        assertEquals(JsonPrimitive(true), sent.single { it.key == "draft_content" }.value)

        // The session then applies the draft that the OTA list now offers, and updates the root layout
        waitFor { rootLayoutUpdates == 1 }
        // The content now in use is the draft.
        assertEquals(OTAContent.Type.Draft, support.get(ContentSource::class).currentContent()?.type)
        // Cancelling stops the session's coroutines so that they do not outlive the test.
        scope.cancel()
    }

    @Test
    fun turningDraftContentOffForgetsThePasscodeAndTheDraftIsNoLongerListed() {
        // A published version 2 is offered as well, so the list can be compared with and without
        // the passcode.
        offer("published", 2, "Published", null)
        val support = started()
        val manager = support.get(DraftContentManager::class)
        toggle(support, "on" to true, "passcode" to "sesame")
        waitFor { alerts.isNotEmpty() }
        // With the passcode set, the OTA list holds both the published content and the draft.
        assertEquals(setOf(OTAContent.Type.Published, OTAContent.Type.Draft), runBlocking { support.get(OtaStore::class).contents(otaUrl(), manager.passcode) }.map { it.type }.toSet())

        toggle(support, "on" to false)
        // Off is told to the remote state once the passcode is forgotten
        waitFor { sent.count { it.key == "draft_content" } == 2 }
        assertNull(manager.passcode)
        assertFalse(isEnabled(support))
        assertEquals(JsonPrimitive(false), sent.last { it.key == "draft_content" }.value)
        // With the passcode now null, the list holds only the published content.
        assertEquals(setOf(OTAContent.Type.Published), runBlocking { support.get(OtaStore::class).contents(otaUrl(), manager.passcode) }.map { it.type }.toSet())
    }
}

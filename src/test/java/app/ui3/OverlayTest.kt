/*
 * Tests the overlay bound into a Compose screen over real content loading, where a stub server
 * serves OTA content and files on disk declare a draft. started writes the content folder and
 * builds a ContentTestSupport with the content, draft and overlay modules plus the stub bindings
 * in Outside. It then waits for content to load and points the remote configuration at the server.
 * overlay hosts a ComposeView in a new activity and binds it, and texts walks its semantics tree
 * to read what is on screen. The tests switch draft content on and off through DraftContentManager
 * and check for the badge text or for the alert titles recorded in alerts.
 */
package app.ui3

import app.imageservice.ImageServiceModule
import app.module.translation.TranslationBindings
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.assembly.RootLayoutState
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.draftcontent.DraftContentBindings
import app.draftcontent.DraftContentManager
import app.files.ContentSource
import app.remotestate.RemoteStateStore
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.ota.ConcreteOTAManager
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import config.RemoteStateRepository
import geofence.GeofenceLogger
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import localstorage.LocalStorageModule
import ota.OtaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import java.io.File
import java.util.Properties
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class OverlayTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy, so the server starts on first use, after the TemporaryFolder rule has created the root
     * it serves from; port 0 lets it take any free port.
     */
    private val server by lazy { StubServer(folder.root.toPath(), Properties()).start(0) }

    /**
     * The title of each alert the navigator was asked to show, in order.
     */
    private val alerts = mutableListOf<String?>()

    @After
    fun stop() {
        server.close()
        // RootLayoutState.state is held by an object rather than by this test, so it is cleared
        // here or it would carry into the next test.
        RootLayoutState.state.value = null
    }

    /** The alerts' titles, a remote state that takes anything, and texts that are their keys. */
    private inner class Outside : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            // Navigation calls do nothing; showAlert only records the title.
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
                    override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) = Unit
                }
            }
            registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    /**
                     * Each key localizes to itself, which is why the signed-out alert is asserted
                     * by its key.
                     */
                    override fun localize(key: String) = key
                }
            }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    /**
     * One OTA address is used both in the draft config file and in the remote configuration, so
     * both point at this stub server.
     */
    private fun otaUrl() = server.baseUrl() + "ota/kiba"

    /** The program's content, draft content and overlay bindings, with a draft offered to "sesame". */
    private fun started(): ContentTestSupport {
        // The draft declaration (project, version 3, schema 1, passcode) goes at the content root;
        // the draft's own config, enabling the core recipe and naming the OTA address, goes in
        // draft/config.json.
        val content = File(folder.root, "content").apply { mkdirs() }
        File(content, "draft.json").writeText("""{"project":"kiba","version":3,"schema":1,"secret":"kiba","type":"Draft","passcode":"sesame"}""")
        File(content, "draft/config.json").apply { parentFile.mkdirs() }
            .writeText("""{"version":3,"schema":1,"recipes":[{"key":{"name":"core"},"enabled":true}],"ota":{"url":"${otaUrl()}"}}""")
        val support = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), DraftContentBindings(), OverlayBindings(), TranslationBindings(), ImageServiceModule(), ThemeColorsModule(), TextStyleModule(), Outside())
        // Blocks up to 20 seconds until the content source publishes its first non-null content; a
        // timeout throws and fails the test.
        runBlocking { withTimeout(20_000) { support.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        // Set after content has loaded, pointing the remote configuration's OTA address at the
        // stub server.
        support.get(RemoteStateRepository::class).state.value = CoreConfiguration(ota = CoreConfiguration.OTA(otaUrl()))
        return support
    }

    /** The overlay bound, as the main activity binds it, into a screen. */
    private fun overlay(support: ContentTestSupport): ComposeView {
        // Each call builds a new activity and view, so calling it twice gives two screens over the
        // same support, as the alert test does.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        support.get(ComposeContentBinder::class).bindView(view, activity.lifecycleScope)
        settle()
        return view
    }

    /**
     * Ten rounds of moving the paused main looper forward by 100 ms and sleeping 20 ms, so
     * background work can post back: one second of looper time and at least 200 ms of real time
     * per call.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /**
     * Collects the texts of every semantics node, parent before children, from the unmerged tree
     * so texts inside merged nodes are still seen one by one; the view's first child is the
     * Compose root.
     */
    private fun texts(view: ComposeView): List<String> {
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        return texts((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun theDraftBadgeShowsOnlyOverDraftContent() {
        val support = started()
        val manager = support.get(DraftContentManager::class)
        val view = overlay(support)
        // The shipped content is published
        assertFalse("DRAFT" in texts(view))

        // The passcode matches the one the draft declaration offers.
        runBlocking { manager.setPasscode("sesame") }
        // The OTA manager is built by hand from the support's store, source and draft manager, the
        // run configuration's content and the stub address; runBlocking waits for update to
        // finish.
        val ota = ConcreteOTAManager(
            support.get(OtaStore::class), support.get(ContentSource::class), manager,
            support.get(RunConfiguration::class).content, otaUrl(), support.get(GeofenceLogger::class),
        )
        runBlocking { ota.update() }
        // The draft is published off the main thread: wait for the badge, half a minute at most.
        repeat(150) { if ("DRAFT" !in texts(view)) settle() }
        assertTrue("DRAFT" in texts(view))
    }

    @Test
    fun theSignedOutAlertShowsOnlyWhenDraftContentTurnsOff() {
        val support = started()
        val manager = support.get(DraftContentManager::class)
        // A root fragment is set before the overlay binds; stop clears it afterwards.
        RootLayoutState.state.value = Fragment()
        overlay(support)
        // No draft content yet: nothing was signed out
        assertEquals(emptyList<String?>(), alerts)

        // Switching draft content on shows no alert; only switching it off does.
        runBlocking { manager.setPasscode("sesame") }
        settle()
        assertEquals(emptyList<String?>(), alerts)

        // Switching it off should give exactly one alert, titled with the localization key, since
        // Outside returns keys unchanged.
        manager.reset()
        settle()
        assertEquals(listOf<String?>("interfaceKit.toggle_draft_content.signed_out.title"), alerts)

        // The next screen finds draft content still off: no change, no alert
        overlay(support)
        // Still one: the new screen sees draft content already off and does not alert again.
        assertEquals(1, alerts.size)
    }
}

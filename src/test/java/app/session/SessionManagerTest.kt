/*
 * Checks what the session controller does on resume, pause and navigation. SessionModule is bound
 * with fakes that all append to one events list: a content source that records each applied
 * content, a location service whose permission refresh records its start and its cancellation, and
 * a navigator that records routes. The expected lists fix the order: the first resume initializes
 * the content, starts the streams and applies the content again, pause returns only once the
 * streams have stopped, and a later resume applies rather than initializes.
 */
package app.session

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.assembly.RootLayoutFactory
import app.content.ContentTestSupport
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.draftcontent.DraftContentManager
import app.di.binding.BindingParams
import app.files.ContentSource
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.ContentInitializer
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import config.RemoteStateRepository
import org.robolectric.RuntimeEnvironment
import storage.FileStorage
import java.io.File
import app.location3.LocationService
import androidx.fragment.app.FragmentActivity
import app.permission.LocationPermissionStatus
import permissions.RationaleCallback
import permissions.SettingsPanelConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.list.favorites.SwitchingFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionController
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionManagerTest {
    /**
     * Shared by every fake; synchronized so that appends from other threads do not race with the
     * test's reads.
     */
    private val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Location streams that record when they start and when they stop. */
    private inner class Streams : LocationService {
        override val permissionStatus = LocationPermissionStatus.Always
        override val observePermissionState: StateFlow<LocationPermissionStatus> = MutableStateFlow(permissionStatus)
        override fun hasLocationPermission() = true
        override fun requestPermissions(activity: FragmentActivity, callback: RationaleCallback, rationale: SettingsPanelConfig, background: Boolean): Flow<Boolean> = emptyFlow()

        // Records the start, then suspends until its coroutine is cancelled; the finally block
        // records the stop, so "streams stopped" appears only once the cancellation has reached
        // it.
        override suspend fun refreshPermissions() {
            events.add("streams started")
            try {
                awaitCancellation()
            } finally {
                events.add("streams stopped")
            }
        }
    }

    private inner class Navigator : RouteNavigator {
        /**
         * Only route navigation is recorded; the other navigator calls do nothing.
         */
        override fun navigate(route: Route, origin: Fragment?) {
            events.add("navigate $route")
        }

        override fun navigate(origin: Fragment?, routeLink: String) = Unit
        override fun openLink(origin: Fragment?, link: String) = Unit
        override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
    }

    private object NoRootLayout : RootLayoutFactory {
        /**
         * Builds a layout flow over no fragments, so no root fragment is shown during the test.
         */
        override fun createRootLayout(layout: FragmentManager, onboarding: Boolean) = SwitchingFlow(emptyFlow<Fragment>(), 2)
        override suspend fun launchUpdate() = Unit
    }

    /**
     * No passcode: observing emits nothing and reading returns null.
     */
    private object NoPasscode : DraftContentManager {
        override fun observePasscode(): Flow<String> = emptyFlow()
        override fun getPasscode(): String? = null
        override fun reset() = Unit
        override suspend fun setPasscode(passcode: String): Any = Unit
    }

    /**
     * The only content resolveContent knows, for project kiba; any other project resolves to null.
     */
    private val shipped = Content(ContentArchive(File("kiba-0001"), "kiba"), 1, 1, "kiba")

    /** The content manager's side of the session: records each content applied. */
    private inner class Contents : ContentSource {
        // Starts null and is set by applyContent; every current-content query reads it back.
        private var current: Content? = null
        override fun contentFlow(): Flow<Content?> = emptyFlow()
        override fun currentContent(): Content? = current
        override fun currentProject(): String? = current?.project
        override fun projectFlow(): Flow<String?> = emptyFlow()
        override fun latestContent(): Content? = current
        override suspend fun applyContent(content: Content, invokeCallbacks: Boolean): Content {
            // invokeCallbacks picks the name: true records an initialization, false a plain apply.
            events.add(if (invokeCallbacks) "content initialized" else "content applied")
            current = content
            return content
        }
        override suspend fun processContent(content: Content, current: Boolean): Content = content
        override fun resolveContent(project: String): Content? = shipped.takeIf { project == it.project }
        override fun resolveContents(project: String): Set<Content> = setOfNotNull(resolveContent(project))
        override fun resolveCurrentContent(): Content? = current
        override fun getAvailableKeys(): Set<String> = emptySet()
    }

    private inner class Collaborators : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(RemoteStateRepository::class, BindingScope.SINGLETON, Unit) { RemoteStateRepository() }
            registry.bind(ContentSource::class, BindingScope.SINGLETON, Unit) { Contents() }
            // Built over the app's files directory, a run configuration naming the same project as
            // the shipped content, and the ContentSource resolved from this registry, so it
            // applies content through the recording fake.
            registry.bind(ContentInitializer::class, BindingScope.PROVIDER, Unit) {
                val context = RuntimeEnvironment.getApplication()
                val storage = object : FileStorage {
                    override fun getDirectory(): File = context.filesDir
                    override fun delete(file: File): Boolean = file.delete()
                }
                ContentInitializer(context, RunConfiguration(RunConfiguration.Content(secret = "kiba", schema = 1, version = 1, project = "kiba")),
                    storage, unwrap(resolve(ContentSource::class, Unit, BindingParams())) as ContentSource, CompositeLogger())
            }
            // Singletons, so the controller works with the same recording fakes the test reads.
            registry.bind(LocationService::class, BindingScope.SINGLETON, Unit) { Streams() }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { Navigator() }
            registry.bind(RootLayoutFactory::class, BindingScope.SINGLETON, Unit) { NoRootLayout }
            registry.bind(DraftContentManager::class, BindingScope.SINGLETON, Unit) { NoPasscode }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    @Test
    fun aResumeAppliesTheContentAndRunsTheStreamsUntilThePause() = runBlocking {
        val support = ContentTestSupport(SessionModule(), Collaborators())
        val session = support.get(SessionController::class)

        // A resume applies the content before and after it restarts the streams; the first one
        // initializes it
        session.resume()
        // The whole list is compared, so no other event may come before these three.
        assertEquals(listOf("content initialized", "streams started", "content applied"), events.toList())
        // The pause waits until the streams have stopped
        session.pause()
        // Index 3 is the first event after the three from the resume.
        assertEquals("streams stopped", events[3])

        session.resume()
        // The second resume's events fill indexes 4 to 6; this time both applications record
        // "content applied".
        assertEquals(listOf("content applied", "streams started", "content applied"), events.subList(4, 7))

        // An external route goes to the bound navigator and is recorded as the eighth event.
        val route = Route.External("https://example.org/tickets")
        session.navigate(route)
        assertEquals("navigate $route", events[7])
    }
}

package app.session

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.assembly.RootLayoutFactory
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.draftcontent.DraftContentManager
import app.files.ContentSource
import app.location3.LocationService
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionController
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionManagerTest {
    private val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Location streams that record when they start and when they stop. */
    private inner class Streams : LocationService {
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
        override fun navigate(route: Route, origin: Fragment?) {
            events.add("navigate $route")
        }

        override fun navigate(origin: Fragment?, routeLink: String) = Unit
        override fun openLink(origin: Fragment?, link: String) = Unit
        override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
    }

    private object NoRootLayout : RootLayoutFactory {
        override fun createRootLayout(layout: FragmentManager, onboarding: Boolean): Flow<Fragment> = emptyFlow()
        override suspend fun launchUpdate() = Unit
    }

    private object NoPasscode : DraftContentManager {
        override fun observePasscode(): Flow<String> = emptyFlow()
        override fun getPasscode(): String? = null
        override fun reset() = Unit
        override suspend fun setPasscode(passcode: String): Any = Unit
    }

    private inner class Collaborators : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) {
            registry.bind(LocationService::class, BindingScope.SINGLETON, Unit) { Streams() }
            registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { Navigator() }
            registry.bind(RootLayoutFactory::class, BindingScope.SINGLETON, Unit) { NoRootLayout }
            registry.bind(DraftContentManager::class, BindingScope.SINGLETON, Unit) { NoPasscode }
        }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    private suspend fun awaitEvents(count: Int) = withTimeout(10_000) { while (events.size < count) delay(20) }

    @Test
    fun aResumeAppliesTheContentAndRunsTheStreamsUntilThePause() = runBlocking {
        val support = ContentTestSupport(ContentBindingsModule(), SessionModule(), Collaborators())
        val session = support.get(SessionController::class)

        session.resume()
        assertNotNull(support.get(ContentSource::class).currentContent())
        awaitEvents(1)
        // The pause waits until the streams have stopped
        session.pause()
        assertEquals(listOf("streams started", "streams stopped"), events.toList())

        session.resume()
        awaitEvents(3)
        assertEquals("streams started", events[2])

        val route = Route.External("https://example.org/tickets")
        session.navigate(route)
        assertEquals("navigate $route", events[3])
    }
}

package app.session

import app.assembly.RootLayoutFactory
import app.assembly.RootLayoutState
import androidx.lifecycle.withStarted
import app.draftcontent.DraftContentManager
import app.files.ContentSource
import app.di.locator.ServiceLocator
import app.location3.LocationService
import app.log.logError
import app.util.get
import binding.LazyBinding
import com.allevan.core.content.initialcontent.ContentInitializer
import com.allevan.core.content.ota.ConcreteOTAManager
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import config.RemoteStateRepository
import geofence.GeofenceLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import session.SessionController

/** The session manager, as its sequences name it. */
typealias ConcreteSessionManager = SessionManager

/**
 * The app session, paused and resumed with the main activity. A resume applies the content if
 * needed (the first one initializes it) and keeps the location streams following the location
 * permissions until the next pause; routes open through the navigator. A draft content toggle
 * (the passcode kept or forgotten) refreshes the content from the project's OTA list and then the
 * root layout. Its sequences run on [scope], one step after another.
 */
class SessionManager(
    private val remoteStateRepository: RemoteStateRepository,
    internal val contentInitializer: ContentInitializer,
    internal val contentSource: ContentSource,
    private val draftContentManager: DraftContentManager,
    private val locationService: LazyBinding<LocationService>,
    private val router: RouteNavigator,
    internal val rootLayoutFactory: RootLayoutFactory,
    internal val scope: CoroutineScope,
    internal val logger: GeofenceLogger,
) : SessionController {
    /** Set until the content has been initialized once. */
    internal var initializing = true

    private var streams: Job? = null

    init {
        scope.launch {
            draftContentManager.observePasscode().drop(1).collect { resumeAfterDraftToggle(if (it == null) "off" else "on") }
        }
    }

    override suspend fun pause() = pauseSequence()

    override suspend fun resume() = resumeSequence()

    /**
     * A pushed or presented feature opens in the root layout: it waits until that has started (at
     * start, once the content gives it).
     */
    override suspend fun navigate(route: Route) {
        if (route is Route.Push || route is Route.Present) RootLayoutState.stateFlow.filterNotNull().first().withStarted {}
        router.navigate(route, null)
    }

    /**
     * Stops the streams of the running session and, with [updateStreams], starts them anew. The
     * stopped streams come back as the suspension to wait for; none when nothing ran.
     */
    internal fun suspendSequence(updateStreams: Boolean): Suspension? {
        val stopped = streams?.let { Suspension(it.apply { cancel() }) }
        streams = if (updateStreams) scope.launch { locationService.get().refreshPermissions() } else null
        return stopped
    }

    /**
     * Applies the content that the project's OTA list, asked with the passcode kept now, offers
     * newer than the current one: the draft once draft content is on. A list that can't be read is
     * logged, and the content stays.
     */
    internal suspend fun refreshDraftContent() {
        try {
            ServiceLocator.container.get<ConcreteOTAManager>().update()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.logError("The draft content could not be refreshed", e)
        }
    }

    /** Streams being stopped; [job] ends once they have. */
    class Suspension(val job: Job)
}

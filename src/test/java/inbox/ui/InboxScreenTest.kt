/*
 * Serves an inbox JSON file from a temporary folder through a stub HTTP server. The test opens the
 * main activity, routes it to the inbox screen with the server's URL, and checks the rendered
 * texts, the stored offline copy and where a tap leads. setUp clears the global navigation and
 * root layout state, writes the fixture and starts the server; tearDown closes the server. settle
 * pumps the main looper between steps because loading and rendering happen asynchronously.
 */
package inbox.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.assembly.RootLayoutState
import com.allevan.event.EventScreens.views
import routing.NavigationState
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.app.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import notificationstore.NotificationsStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File
import java.net.URLEncoder
import java.util.Properties
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The inbox screen, opened by a route, over the notifications the local server is given. */
@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Another test's activity may have left its root layout behind.
        RootLayoutState.state.value = null
        RootLayoutState.scope = null
        NavigationState.backCallback = null
        NavigationState.current.value = null
        NavigationState.lastUpdate = null
        NavigationState.currentLayout.value = null
        // The fixture is served under the same path that the route's notifications URL names
        // below.
        File(folder.root, "inbox/kiba").mkdirs()
        // Three items, listed out of time order: one has a message, one has a tap route with
        // analytics, and one has a UTC time that falls on the next day in Paris.
        File(folder.root, "inbox/kiba/en-US.json").writeText(
            """{"items":[
              {"id":"1","title":"Rain","message":"Bring a coat","date":"2026-07-01T12:00:00+02:00"},
              {"id":"2","title":"Doors open","date":"2026-07-01T18:00:00+02:00","onTap":{"routeLink":"kiba://push/InterfaceKit.Sample?text=Gates%20A%20and%20B&imageName=map","analytics":{"itemId":"doors"}}},
              {"id":"3","title":"Last night","date":"2026-07-01T23:30:00+00:00"}]}""",
        )
        // Started with 0 as the port; the test reads the address back through baseUrl instead of
        // fixing it.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Twenty rounds of 100 ms of virtual looper time and 50 ms of real sleep: about one second of
     * wall time and two seconds of looper time per call.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Test
    fun aRouteShowsTheFetchedInboxByLocalDayAndATapFollowsTheNotificationsRoute() {
        val url = server.baseUrl() + "inbox/kiba/"
        // The notifications URL and the analytics JSON are URL-encoded as query values so their
        // slashes, colons and braces survive parsing; the time zone's slash is encoded by hand.
        val route = "kiba://push/InterfaceKit.Inbox?notificationsUrl=${URLEncoder.encode(url, "UTF-8")}" +
            "&timeZone=Europe%2FParis&analytics=${URLEncoder.encode("""{"screenName":"Inbox"}""", "UTF-8")}"
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        settle()
        activity.handleIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse(route)))
        settle()
        // Blank texts are dropped so that empty views do not shift the expected order.
        fun texts() = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

        // Newest first, under the day they fall on in Paris: 23:30 UTC is 01:30 the next day there.
        assertEquals(
            listOf("Thursday, July 2, 2026", "1:30 AM", "Last night", "Wednesday, July 1, 2026", "6:00 PM", "Doors open", "12:00 PM", "Rain", "Bring a coat"),
            texts().map { it.replace('\u202f', ' ') },
        )
        // The offline copy is kept in the project's "inbox" store.
        val root = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        assertEquals(listOf("1", "2", "3"), NotificationsStorage(root).notifications.get().map { it.id })

        // The click is made on the title's parent view, not on the text view itself.
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "Doors open" }.let { (it.parent as View).performClick() }
        settle()
        assertTrue(texts().contains("Gates A and B"))
        // The last logged event whose name contains item_tap is expected to carry the item's
        // analytics itemId as item_id.
        val tap = FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name.contains("item_tap") }
        assertEquals("doors", tap.params.getString("item_id"))
    }
}

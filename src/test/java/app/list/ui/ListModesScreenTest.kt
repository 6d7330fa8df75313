/*
 * Starts the whole app in a Robolectric activity and checks three list screens through the Compose
 * semantics tree and the view hierarchy. They are the home's activity grid, a places list opened
 * by a deep link, and an activities list carrying image and ad widgets together with their
 * analytics events. Every test goes through `onApp`, which launches MainActivity, settles and lays
 * it out, delivers the route a second time, runs the checks and then ends the activity. `setUp`
 * clears static navigation and root-layout state first, because all tests share one process.
 */
package app.list.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.assembly.RootLayoutState
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.event.EventScreens.placedNodes
import com.allevan.event.EventScreens.views
import db.LocationItemSource
import com.allevan.app.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routing.NavigationState
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The generic list (version 2) in its grid mode, from the shipped home, and over the content's locations. */
@RunWith(RobolectricTestRunner::class)
class ListModesScreenTest {
    /**
     * URLEncoder encodes spaces as `+`, which is form encoding; replacing them with `%20` keeps
     * spaces intact when the route is read as a URI.
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    @Before
    fun setUp() {
        // Another test's activity may have left its root layout behind.
        RootLayoutState.state.value = null
        RootLayoutState.scope = null
        // These holders are static and outlive any activity, so each test starts with no route, no
        // back callback and no layout.
        NavigationState.backCallback = null
        NavigationState.current.value = null
        NavigationState.lastUpdate = null
        NavigationState.currentLayout.value = null
    }

    /** Starts the app (with [route] delivered as a deep link, when given) and hands its activity to [check]. */
    private fun onApp(route: String?, check: (MainActivity, settle: () -> Unit, nodes: () -> List<SemanticsNode>) -> Unit) {
        // With a route, the intent carries it as data and the activity is launched by a deep link;
        // with null, it opens normally, on the home.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply { route?.let { data = Uri.parse(it) } }
        // `setup()` takes the activity through create, start and resume, so it is showing before
        // the first settle.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // Each of the 20 rounds advances the main looper's clock by 100 ms to run posted and
        // delayed work. It then lays the window out at a fixed 1080 by 1920 and sleeps 50 ms, so
        // background threads can progress. In total that is 2 s of looper time and at least 1 s of
        // real time.
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            activity.window.decorView.let {
                // A view measured again with the same size measures its content only when asked to.
                views(it).forEach(View::forceLayout)
                // Exact specs of a fixed size give every layout pass the same bounds, so positions
                // read after different settles can be compared.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            Thread.sleep(50)
        }
        // Read again on each call, so the nodes reflect the latest settle.
        fun nodes() = placedNodes(activity.window.decorView)
        settle()
        // The route delivered again, once the content is applied.
        route?.let { activity.handleIntent(Intent(intent).setData(Uri.parse(it))) }
        settle()
        // `check` gets `settle` and `nodes` so it can act, wait and then read the screen afresh.
        check(activity, ::settle, ::nodes)
        // Takes the activity through the rest of its lifecycle so the next test's launch begins
        // without it.
        controller.pause().stop().destroy()
    }

    /**
     * All of a node's Text entries are joined with ", ". A node without text gives "", which never
     * equals a looked-for name.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun theHomesActivityGridShowsTheActivitiesInTwoColumns() = onApp(null) { activity, settle, nodes ->
        // The home's link labelled so: its button takes the click.
        val link = views(activity.window.decorView).first { it.contentDescription == "Open the activity grid" }
        // The click goes to the first clickable view found under the labelled link view.
        views(link).first { it.isClickable }.performClick()
        settle()
        // Equal tops in root coordinates mean two cells share a row.
        fun top(name: String) = nodes().first { text(it) == name }.boundsInRoot.top
        // By order, then by name: two to a row.
        assertEquals(top("Workshops"), top("Jazz in the park"))
        assertEquals(top("Opening concert"), top("Street food"))
        assertTrue(top("Opening concert") > top("Workshops"))
    }

    @Test
    fun thePlacesListShowsTheLocationsByOrderAndATapOpensTheLocationsDetail() {
        // Each JSON parameter is encoded once. The detail route's own analytics value is encoded
        // inside that route and then again as part of `detailRoute`, so after the outer decoding
        // it is still a single parameter of the inner route.
        val route = "kiba://push/Maps.LocationsList/2?analytics=${encode("""{"screenName":"Places"}""")}" +
            "&listMode=${encode("""{"type":"table","displayImages":false}""")}&detailRoute=${encode("kiba://push/Maps.LocationDetail?analytics=" + encode("""{"screenName":"Place"}"""))}" +
            "&emptyPage=${encode("""{"title":"Nothing","subtitle":"Nothing yet","image":"map"}""")}"
        // The content's locations are read once the content is applied.
        val locations = unwrap(ServiceLocator.container.resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource
        // Waits at most 20 s of real time for the locations. If they never arrive the loop just
        // ends, and the checks below fail.
        val end = System.currentTimeMillis() + 20_000
        while (locations.locations.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        onApp(route) { activity, settle, nodes ->
            val names = listOf("Main Stage", "Food Court")
            // Filtering keeps screen order, so equality also checks that Main Stage comes before
            // Food Court.
            assertEquals(names, nodes().map(::text).filter { it in names })
            // The click goes to the clickable node whose child reads "Main Stage", which is the
            // row rather than its text.
            nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Main Stage" } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle()
            assertTrue(views(activity.window.decorView).filterIsInstance<TextView>().any { it.text.toString() == "1 Park Avenue" })
        }
    }

    @Test
    fun theListsImageAndAdWidgetsShowAsCardsTheImagesTapOpensItsRouteAndTheAdIsTracked() {
        // The widget collection at index 1 holds an image whose tap opens activity 1's detail, and
        // an ad with analytics but no tap.
        val route = "kiba://push/Event.ActivitiesList/2?analytics=${encode("""{"screenName":"Activities"}""")}" +
            "&listMode=${encode("""{"type":"table","displayImages":false}""")}&detailRoute=${encode("kiba://push/Event.ActivityDetail")}" +
            "&emptyPage=${encode("""{"title":"Nothing","subtitle":"Nothing yet","image":"map"}""")}" +
            "&widgetCollections=${encode("""[{"index":1,"collection":{"widgets":[
                {"key":{"name":"InterfaceKit.Image","version":1},"params":{"image":{"light":"map"},"accessibilityLabel":"Site map",
                 "analytics":{"itemName":"site_map"},"onTap":{"mode":"push","feature":{"key":{"name":"Event.ActivityDetail","version":1},"params":{"activityId":1}}}}},
                {"key":{"name":"InterfaceKit.CardAd","version":1},"params":{"image":"star","accessibilityLabel":"Our sponsor",
                 "analytics":{"itemName":"sponsor_ad","itemId":"42"}}}]}}]""")}"
        onApp(route) { activity, settle, nodes ->
            fun card(label: String) = nodes().firstOrNull { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            assertTrue(card("Site map") != null && card("Our sponsor") != null)
            // The ad has no link: no tap; its showing is tracked with the list's screen.
            assertEquals(null, card("Our sponsor")!!.config.getOrNull(SemanticsActions.OnClick))
            // Takes the first event logged under `name` and returns its parameters in the order of
            // `keys`; a missing parameter gives null.
            fun event(name: String, vararg keys: String) =
                FirebaseAnalytics.getInstance(activity).loggedEvents.first { it.name == name }.params.let { params -> keys.map { params.getString(it) } }
            // The ad's impression carries the widget's kind, the list's screen name, and the ad's
            // item name and id.
            assertEquals(listOf("card_ad_widget", "Activities", "sponsor_ad", "42"), event("ad_impression", "item_name", "screen_name", "item_id", "item_category"))

            // The image's tap is tracked as a widget tap and opens its route from the list.
            card("Site map")!!.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
            // The tap event names the image widget, the list's screen and the image's `itemName`.
            assertEquals(listOf("image_widget", "Activities", "site_map"), event("widget_collection/widget_tap", "item_name", "screen_name", "item_id"))
            // Activity 1's detail shows this text once the image's route is opened.
            assertTrue(views(activity.window.decorView).filterIsInstance<TextView>().any { it.text.toString() == "The festival opens on the main stage." })
        }
    }
}

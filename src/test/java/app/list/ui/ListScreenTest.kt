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
import com.allevan.app.MainActivity
import com.allevan.event.EventScreens.placedNodes
import com.allevan.event.EventScreens.views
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

/** The generic list (version 2) of the activities, opened by a route over the shipped event's activities. */
@RunWith(RobolectricTestRunner::class)
class ListScreenTest {
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    @Before
    fun setUp() {
        // Another test's activity may have left its root layout behind.
        RootLayoutState.state.value = null
        RootLayoutState.scope = null
        NavigationState.backCallback = null
        NavigationState.current.value = null
        NavigationState.lastUpdate = null
        NavigationState.currentLayout.value = null
    }

    @Test
    fun theListShowsTheActivitiesByOrderThenNameWithItsWidgetKeepsOneFiltersTheKeptOnesAndATapOpensADetail() {
        val route = "kiba://push/Event.ActivitiesList/2?analytics=${encode("""{"screenName":"Activities"}""")}" +
            "&listMode=${encode("""{"type":"table","displayImages":false}""")}&detailRoute=${encode("kiba://push/Event.ActivityDetail")}" +
            "&emptyPage=${encode("""{"title":"Nothing","subtitle":"Nothing yet","image":"map"}""")}" +
            "&widgetCollections=${encode("""[{"index":2,"collection":{"widgets":[{"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"Between the rows"}}]}},""" +
                """{"index":0,"collection":{"widgets":[{"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"Before the rows"}},""" +
                """{"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"Never shown"},"conditionSet":{"predicate":"kept","conditions":{"kept":""" +
                """{"key":{"name":"Event.IsInMyActivities","version":1},"params":{"activityId":999},"fallback":false}}}}]}}]""")}" +
            "&favoritesEditing=${encode("""{"add":{"icon":"star","accessibilityLabel":"Add"},"remove":{"icon":"star_filled","accessibilityLabel":"Remove"}}""")}" +
            "&favoriteConfig=${encode("""{"filteringButton":{"selected":{"title":"All","accessibilityLabel":"Show all"},"unselected":{"title":"Mine","accessibilityLabel":"Show mine"}},"emptyPage":{"title":"Nothing kept","subtitle":"Add one","image":"map"}}""")}" +
            "&integratedInterests=${encode("""{"filteringButton":{"selected":{"title":"Every one","accessibilityLabel":"Show every one"},"unselected":{"title":"My interests","accessibilityLabel":"Show my interests"}},"emptyPage":{"title":"No interests","subtitle":"Pick some","image":"map"}}""")}"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(route))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            activity.window.decorView.let {
                // A view measured again with the same size measures its content only when asked to.
                views(it).forEach(View::forceLayout)
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            Thread.sleep(50)
        }
        settle()
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        fun nodes() = placedNodes(activity.window.decorView)
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        fun row(name: String) = nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == name } }
        fun icons(name: String) = row(name).children.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val names = listOf("Workshops", "Jazz in the park", "Opening concert", "Street food")
        assertEquals(names, nodes().map { text(it) }.filter { it in names })
        assertEquals(listOf("Add"), icons("Jazz in the park"))
        // The widget collections' shown text widgets stand at their places among the rows, taken
        // by the collections' indexes (the widgets before one count as rows), the hidden one left out.
        fun top(text: String) = views(activity.window.decorView).filterIsInstance<TextView>().singleOrNull { it.text.toString() == text }
            ?.let { IntArray(2).also(it::getLocationInWindow)[1].toFloat() }
        fun rowTop(name: String) = row(name).boundsInWindow.top
        assertEquals(null, top("Never shown"))
        assertTrue(top("Before the rows")!! < rowTop("Workshops"))
        assertTrue(top("Between the rows")!! in rowTop("Jazz in the park")..rowTop("Opening concert"))

        // Keeping "Jazz in the park" (its add icon) turns its icon into the remove one.
        row("Jazz in the park").children.first { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(listOf("Remove"), icons("Jazz in the park"))
        assertEquals(listOf("Add"), icons("Opening concert"))
        // The tap is tracked as the list's add event, the list's views with its class.
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        val add = events.single { it.name == "my_activities/add" }
        assertEquals(listOf("Activities", "Jazz in the park"), listOf(add.params.getString("screen_name"), add.params.getString("item_id")))
        fun views() = FirebaseAnalytics.getInstance(activity).loggedEvents
            .filter { it.name == "screen_view" && it.params.getString("screen_name") == "Activities" }.map { it.params.getString("screen_class") }
        val shown = views()
        assertEquals(listOf("activities_list"), shown.distinct())

        // The favourites button shows only the kept one, then all of them again.
        fun tap(text: String) = nodes().first { text(it) == text }.config[SemanticsActions.OnClick].action!!.invoke()
        // A button is described by its accessibility label.
        assertEquals(listOf("Show mine"), nodes().first { text(it) == "Mine" }.config.getOrNull(SemanticsProperties.ContentDescription))
        tap("Mine")
        settle()
        assertEquals(listOf("Jazz in the park"), nodes().map { text(it) }.filter { it in names })
        // Showing the kept ones is a view of the list again.
        assertEquals(shown.size + 1, views().size)
        // Removing the kept one leaves the favourites' empty page.
        row("Jazz in the park").children.first { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val empty = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(empty.containsAll(listOf("Nothing kept", "Add one")))
        tap("All")
        settle()
        assertEquals(names, nodes().map { text(it) }.filter { it in names })
        // With no interests picked, the interests button keeps none of them, then all of them again.
        tap("My interests")
        settle()
        assertEquals(emptyList<String>(), nodes().map { text(it) }.filter { it in names })
        tap("Every one")
        settle()
        assertEquals(names, nodes().map { text(it) }.filter { it in names })

        // A row opens the activity's detail.
        row("Opening concert").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(views(activity.window.decorView).filterIsInstance<TextView>().any { it.text.toString() == "The festival opens on the main stage." })
        controller.pause().stop().destroy()
    }
}

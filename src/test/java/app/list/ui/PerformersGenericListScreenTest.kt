/*
 * Opens the performers list by a deep link in a Robolectric MainActivity and follows one
 * performer. The performer's add icon, labelled Follow, is tapped; the test then checks that the
 * icon's label turns to Unfollow and that the add event is logged, and finally taps the row to
 * open the detail. Unlike the other list tests, `settle` here only runs the looper and sleeps,
 * without forcing a layout.
 */
package app.list.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.allevan.app.MainActivity
import com.allevan.event.EventScreens.placedNodes
import com.allevan.event.EventScreens.views
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The generic list (version 2) of the performers, opened by a route over the shipped event's performers. */
@RunWith(RobolectricTestRunner::class)
class PerformersGenericListScreenTest {
    /**
     * Spaces become `%20` rather than the `+` of form encoding, so they survive when the route is
     * read as a URI.
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    @Test
    fun thePerformersListKeepsAPerformerInMyPerformersAndATapOpensItsDetail() {
        // The `favoritesEditing` labels, Follow and Unfollow, are the content descriptions the
        // icon is found by below.
        val route = "kiba://push/Event.PerformersList/2?analytics=${encode("""{"screenName":"Artists"}""")}" +
            "&listMode=${encode("""{"type":"table","displayImages":false}""")}&detailRoute=${encode("kiba://push/Event.PerformerDetail")}" +
            "&emptyPage=${encode("""{"title":"Nobody","subtitle":"Nobody yet","image":"map"}""")}" +
            "&favoritesEditing=${encode("""{"add":{"icon":"star","accessibilityLabel":"Follow"},"remove":{"icon":"star_filled","accessibilityLabel":"Unfollow"}}""")}"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(route))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // 20 rounds of 100 ms of looper time and 50 ms of real sleep, with no measure or layout
        // pass.
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        settle()
        // The same route is handed to the running activity again after the first settle.
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        // Finds the first clickable node with a child reading `name`. It reads the tree anew on
        // each call, so it sees the state after the latest settle.
        fun row(name: String) = placedNodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == name } }
        val names = listOf("The House Band", "Blue Notes Trio", "Ana Costa")
        // Filtering keeps screen order, so this checks both which performers show and in what
        // order.
        assertEquals(names, placedNodes(activity.window.decorView).map { text(it) }.filter { it in names })

        // Only the child described exactly as ["Follow"] is tapped, which is the add icon rather
        // than the row.
        row("Blue Notes Trio").children.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Follow") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // After the tap, the row's only description left is the remove label.
        assertEquals(listOf("Unfollow"), row("Blue Notes Trio").children.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        assertTrue(FirebaseAnalytics.getInstance(activity).loggedEvents.any { it.name == "my_performers/add" })

        // Tapping the row itself, not its icon, opens the performer's detail.
        row("Blue Notes Trio").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(views(activity.window.decorView).filterIsInstance<TextView>().any { it.text.toString() == "A trio from the old town." })
        controller.pause().stop().destroy()
    }
}

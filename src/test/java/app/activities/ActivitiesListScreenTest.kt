package app.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assembly.RootLayoutState
import com.allevan.app.MainActivity
import com.allevan.event.EventScreens.views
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

/** The activities list, opened by a route over the shipped event's activities. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesListScreenTest {
    /**
     * URLEncoder uses form encoding, which turns a space into "+". Replacing that with %20 keeps
     * spaces as spaces in the route, e.g. "Jazz in" becomes "Jazz+in" and then "Jazz%20in".
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    /**
     * Each of the 20 rounds advances the main looper by 100 ms of clock time, then sleeps 50 ms of
     * real time so work on other threads can post back. That is 2 s of looper time and about 1 s
     * of waiting in all.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Before
    fun setUp() {
        // Another test's activity may have left its root layout behind.
        RootLayoutState.state.value = null
        // Every static holder that a previous activity can leave filled is reset, so this test's
        // root layout and navigation start from nothing.
        RootLayoutState.scope = null
        NavigationState.backCallback = null
        NavigationState.current.value = null
        NavigationState.lastUpdate = null
        NavigationState.currentLayout.value = null
    }

    @Test
    fun theListShowsTheActivitiesByOrderThenNameAndItsFavouritesModeOnlyTheKeptOneAndItsSearchButtonFollowsItsLink() {
        // Each JSON parameter is encoded, so its braces, quotes and colons survive inside the
        // URI's query.
        val route = "kiba://push/Event.ActivitiesList?analytics=${encode("""{"screenName":"Activities"}""")}&title=Everything" +
            "&favoritesEditing=${encode("""{"add":{"icon":"star","accessibilityLabel":"Add"},"remove":{"icon":"star_filled","accessibilityLabel":"Remove"}}""")}" +
            "&favoriteConfig=${encode("""{"showMyFavorites":true,"filteringButton":{"selected":{"title":"All","accessibilityLabel":"Show all"},"unselected":{"title":"Mine","accessibilityLabel":"Show mine"}},"emptyPage":{"title":"Nothing kept","subtitle":"Add one","image":"map"}}""")}" +
            "&search=${encode("""{"query":"kiba://push/InterfaceKit.Sample?text=Searching&imageName=map"}""")}"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(route))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // Once the launch has settled, the same route is handed over again through handleIntent.
        // The single() in rows() then requires exactly one list on screen.
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        fun texts() = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.text.isNotBlank() }
        // Each list item is cast to ActivityRow, so a widget group in this list would throw here.
        fun rows() = (views(activity.window.decorView).filterIsInstance<RecyclerView>().single().adapter as ActivitiesListAdapter)
            .currentList.map { (it as ActivityListItem.ActivityRow).name to it.isFavorite }
        val names = listOf("Workshops", "Jazz in the park", "Opening concert", "Street food")
        assertTrue(texts().any { it.text == "Everything" })
        assertEquals(names.map { it to false }, rows())

        // Keeping "Jazz in the park" (its row's add button), then showing only the kept ones.
        texts().dropWhile { it.text != "Jazz in the park" }.first { it.text == "Add" }.performClick()
        settle()
        assertEquals(names.map { it to (it == "Jazz in the park") }, rows())
        // The first two favourite labels on screen belong to Workshops and then Jazz in the park,
        // so only the second reads Remove.
        assertEquals(listOf("Add", "Remove"), texts().map { it.text.toString() }.filter { it == "Add" || it == "Remove" }.take(2))
        // Mine is the filter button's unselected title; tapping it shows only the kept activity,
        // and the button then reads All, which restores the full list.
        texts().first { it.text == "Mine" }.performClick()
        settle()
        assertEquals(listOf("Jazz in the park" to true), rows())
        texts().first { it.text == "All" }.performClick()
        settle()
        assertEquals(names, rows().map { it.first })

        // A row opens the activity's detail.
        texts().first { it.text == "Jazz in the park" }.let { (it.parent as View).performClick() }
        settle()
        assertTrue(texts().any { it.text.toString() == "Small bands play under the trees." })

        // Back on the list, its top bar's search button follows the search's route link.
        activity.onBackPressed()
        settle()
        // The search button is found by its "Search" description. Its route pushes
        // InterfaceKit.Sample with the text Searching, which the last assertion looks for.
        views(activity.window.decorView).filterIsInstance<ImageButton>().single { it.contentDescription == "Search" }.performClick()
        settle()
        assertTrue(texts().any { it.text.toString() == "Searching" })
    }
}

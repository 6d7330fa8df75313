package app.widgets2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assembly.RootLayoutState
import com.allevan.app.MainActivity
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

/** The performers list, opened by a route over the shipped event's performers. */
@RunWith(RobolectricTestRunner::class)
class PerformersListScreenTest {
    /**
     * URLEncoder writes a space as "+", the form style; turning it into "%20" gives the route an
     * ordinary percent-encoded space, so "Nobody followed" is sent as "Nobody%20followed".
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    /**
     * Runs twenty rounds of 100 ms of looper time plus 50 ms of real sleep, about 2 s simulated
     * and 1 s real, so results posted to the main looper from other threads get to run.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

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
    fun theListShowsThePerformersByOrderThenNameAndItsFavouritesModeOnlyTheFollowedOne() {
        val route = "kiba://push/Event.PerformersList?analytics=${encode("""{"screenName":"Artists"}""")}&topBar=${encode("""{"title":"Line-up"}""")}" +
            "&favoritesEditing=${encode("""{"add":{"icon":"star","accessibilityLabel":"Follow"},"remove":{"icon":"star_filled","accessibilityLabel":"Unfollow"}}""")}" +
            "&favoriteConfig=${encode("""{"showMyFavorites":true,"filteringButton":{"selected":{"title":"All","accessibilityLabel":"Show all"},"unselected":{"title":"Mine","accessibilityLabel":"Show mine"}},"emptyPage":{"title":"Nobody followed","subtitle":"Follow one","image":"map"}}""")}"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(route))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        // Both are functions, not values, so each call reads the view tree as it stands after the
        // last click; rows fails if there is not exactly one RecyclerView or if an item is not a
        // CardItem.
        fun texts() = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.text.isNotBlank() }
        fun rows() = (views(activity.window.decorView).filterIsInstance<RecyclerView>().single().adapter as PerformersAdapter)
            .currentList.map { (it as HomeListItem.CardItem).name to it.isFavorite }
        assertTrue(texts().any { it.text == "Line-up" })
        assertEquals(listOf("The House Band" to false, "Blue Notes Trio" to false, "Ana Costa" to false), rows())

        // Following the "Blue Notes Trio" (its row's follow button), then showing only the followed ones.
        texts().dropWhile { it.text != "Blue Notes Trio" }.first { it.text == "Follow" }.performClick()
        settle()
        assertEquals(listOf("The House Band" to false, "Blue Notes Trio" to true, "Ana Costa" to false), rows())
        // The follow is tracked as the list's screen's.
        val follow = FirebaseAnalytics.getInstance(activity).loggedEvents.single { it.name == "my_performers/add" }
        // screen_name comes from the route's analytics parameter, and item_id is the followed
        // performer's name.
        assertEquals(listOf("Artists", "Blue Notes Trio"), listOf(follow.params.getString("screen_name"), follow.params.getString("item_id")))
        // "Mine" is the unselected title of favoriteConfig's filtering button; tapping it leaves
        // only the followed row.
        texts().first { it.text == "Mine" }.performClick()
        settle()
        assertEquals(listOf("Blue Notes Trio" to true), rows())

        // A row opens the performer's detail.
        texts().first { it.text == "Blue Notes Trio" }.let { (it.parent as View).performClick() }
        settle()
        // This text is the one the shipped event data gives this performer's detail.
        assertTrue(texts().any { it.text.toString() == "A trio from the old town." })
    }
}

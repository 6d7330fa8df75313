/*
 * Launches the main activity with a deep-link route to Maps.LocationsList and drives the list
 * built from the app's shipped locations, "Main Stage" and "Food Court". Before each test, setUp
 * clears the static root-layout and navigation state, because the test relies on them being clear
 * when the activity starts. settle lets background and main-thread work finish between steps. The
 * test then checks the row order, that saving a row marks it favourite, that the "Mine" filter
 * keeps only saved rows, and that tapping a row opens its detail.
 */
package app.maps.locationlist

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assembly.RootLayoutState
import com.allevan.event.EventScreens.views
import listitems.LocationListItems
import com.allevan.app.MainActivity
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

/** The locations list, opened by a route over the shipped content's locations. */
@RunWith(RobolectricTestRunner::class)
class LocationListScreenTest {
    /**
     * URLEncoder turns spaces into "+", and this replaces them with "%20"; for example "Show all"
     * becomes "Show%20all". A literal "+" is already encoded as "%2B", so nothing else is touched.
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    /**
     * Each of the 20 rounds advances the main looper by 100 ms and sleeps 50 ms of real time, so
     * work finishing on other threads can post back. That totals 2 s simulated and about 1 s real.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /**
     * The state is shared statically within the test JVM, so each field is reset before the
     * activity is built.
     */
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
    fun theListShowsTheLocationsByOrderThenNameAndItsFavouritesModeOnlyTheSavedOne() {
        // The route pushes Maps.LocationsList, and each JSON parameter is URL-encoded.
        // favoriteConfig turns on the favourites mode and its "All"/"Mine" filter button.
        val route = "kiba://push/Maps.LocationsList?analytics=${encode("""{"screenName":"Places"}""")}&title=Places" +
            "&favoritesEditing=${encode("""{"add":{"icon":"star","accessibilityLabel":"Save"},"remove":{"icon":"star_filled","accessibilityLabel":"Remove"}}""")}" +
            "&favoriteConfig=${encode("""{"showMyFavorites":true,"filteringButton":{"selected":{"title":"All","accessibilityLabel":"Show all"},"unselected":{"title":"Mine","accessibilityLabel":"Show mine"}},"emptyPage":{"title":"Nothing saved","subtitle":"Save one","image":"map"}}""")}"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(route))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // After startup settles, the same route is delivered again through handleIntent, and the
        // list is checked only after this.
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        // texts returns every non-blank TextView under the window; rows reads the adapter's
        // current list, and single() fails unless there is exactly one RecyclerView.
        fun texts() = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.text.isNotBlank() }
        fun rows() = (views(activity.window.decorView).filterIsInstance<RecyclerView>().single().adapter as LocationListAdapter)
            .currentList.map { (it as LocationListItems.LocationItem).name to it.isFavorite }
        assertTrue(texts().any { it.text == "Places" })
        // Both rows start unsaved; "Main Stage" sorts before "Food Court" by the content's order,
        // as the test name says.
        assertEquals(listOf("Main Stage" to false, "Food Court" to false), rows())

        // Saving the "Food Court" (its row's save button), then showing only the saved ones.
        texts().dropWhile { it.text != "Food Court" }.first { it.text == "Save" }.performClick()
        settle()
        assertEquals(listOf("Main Stage" to false, "Food Court" to true), rows())
        texts().first { it.text == "Mine" }.performClick()
        settle()
        assertEquals(listOf("Food Court" to true), rows())

        // A row opens the location's detail.
        texts().first { it.text == "Food Court" }.let { (it.parent as View).performClick() }
        settle()
        assertTrue(texts().any { it.text.toString() == "2 Park Avenue" })
    }
}

package search.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.assembly.RootLayoutState
import com.allevan.event.EventScreens.views
import routing.NavigationState
import androidx.recyclerview.widget.RecyclerView
import com.allevan.app.MainActivity
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The search screen, opened by a route over the shipped event's activities and performers. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    private fun provider(name: String, kind: String) =
        """{"key":{"name":"$name","version":1},"params":{"routeLink":"kiba://push/InterfaceKit.WidgetCollection?identifier=home&analytics=${encode("""{"screenName":"$kind-{id}"}""")}"}}"""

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
    fun aRouteOpensTheSearchOverEveryProviderWhoseBackButtonLeavesItAndATapOpensTheEntry() {
        val providers = "[" + provider("Event.Activities", "activity") + "," + provider("Event.Performers", "performer") + "]"
        val route = "kiba://push/InterfaceKit.Search?providers=${encode(providers)}" +
            "&analytics=${encode("""{"screenName":"search"}""")}&emptySearchImage=none"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(route))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // Delivered again once the start has settled, as a notification tap while the app runs.
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        fun texts() = views(activity.window.decorView).filterIsInstance<TextView>().filter { it !is EditText && it.text.isNotBlank() }
        fun field() = views(activity.window.decorView).filterIsInstance<EditText>().single()
        // The search key puts the keyboard away; the back button leaves the search.
        val keyboard = activity.getSystemService(InputMethodManager::class.java)!!
        field().requestFocus()
        keyboard.showSoftInput(field(), 0)
        field().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        // The route came twice, so going back shows the search it opened first.
        val shown = field()
        views(shown.parent as View).filterIsInstance<NavigateBackButton>().single().binding.button.performClick()
        settle()
        assertNotSame(shown, field())
        activity.handleIntent(Intent(intent).setData(Uri.parse(route)))
        settle()
        // Without a query every entry of both providers, by title.
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().single()
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(listOf("Ana Costa", "Chef", "Blue Notes Trio", "Jazz"), texts().take(4).map { it.text.toString() })
        field().setText("jazz")
        settle()
        // The entries one of whose texts scores 60 or more, best first.
        assertEquals(listOf("Jazz in the park", "Afternoon sessions", "Blue Notes Trio", "Jazz"), texts().map { it.text.toString() })
        texts().first { it.text == "Jazz in the park" }.let { title -> generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick() }
        settle()
        assertTrue(texts().any { it.text == "Welcome to the festival" })
    }
}

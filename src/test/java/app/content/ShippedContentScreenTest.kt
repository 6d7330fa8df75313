/*
 * Starts the real main activity on the shipped content and checks what reaches the screen. The
 * images the content names are available from the image service, the map image decodes 300 pixels
 * wide and shows on the About tab, and a draft toggle link with an unknown passcode opens an alert
 * in the content's words. Shared navigation and root layout state is reset before each test. A
 * settle helper advances the main looper in steps so that background work can post its results.
 */
package app.content

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.assembly.RootLayoutState
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.util.unwrap
import com.allevan.app.MainActivity
import com.allevan.event.EventScreens.views
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import routing.NavigationState
import java.util.concurrent.TimeUnit

/** What the shipped content puts on screen through the whole application's start: its images and texts. */
@RunWith(RobolectricTestRunner::class)
class ShippedContentScreenTest {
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

    /**
     * Twenty rounds of 100 ms of looper time and 50 ms of real sleep, so 2 seconds of looper time
     * in all, letting background work and main-thread posts take turns.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun start(): MainActivity {
        // setup takes the activity through create, start and resume before the wait.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        settle()
        return activity
    }

    @Test
    fun theImagesTheContentNamesAreItsBundledAssetsAndTheAboutTabShowsItsDrawable() {
        val activity = start()
        val images = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
        for (name in listOf("map", "star", "star_filled", "calendar", "add", "remove")) {
            assertTrue(name, images.isImageAvailable(name))
        }
        // Takes the first state that is no longer Loading.
        val map = runBlocking { images.getImageDrawable("map", false, false, null).first { it !is ImageState.Loading } } as ImageState
        assertTrue(map is ImageState.Success)
        assertEquals(300, map.drawable.intrinsicWidth)

        // The click goes to the parent view of the About label, not to the TextView itself.
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "About" }.let { (it.parent as View).performClick() }
        settle()
        // A width of 300 matches the map drawable checked above.
        assertTrue(views(activity.window.decorView).filterIsInstance<ImageView>().any { it.drawable != null && it.drawable.intrinsicWidth == 300 })
    }

    @Test
    fun aRefusedDraftPasscodeTellsSoInTheContentsWords() {
        val activity = start()
        // The passcode parameter is URL-encoded JSON, with %22 standing for a quote, so its value
        // is the string 999.
        activity.handleIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("kiba://execute/InterfaceKit.ToggleDraftContent?on=true&passcode=%22999%22")))
        settle()
        val alert: Dialog = ShadowDialog.getLatestDialog()
        val texts = views(alert.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        // On failure the message lists every text found in the dialog.
        assertTrue(texts.toString(), texts.containsAll(listOf("Wrong passcode", "No draft content opens with this passcode.", "OK")))
    }
}

/*
 * Opens the main activity with a push link to an editorial page and checks that its web view shows
 * the app's copy of the bundled page. The copy must sit under the cache directory's
 * custom-overrides folder and hold the same text as the asset.
 */
package app.storage2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.allevan.app.MainActivity
import com.allevan.event.EventScreens.allViews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app bundles editorial pages in its assets (editorialPages): they take the place of the
 * content's, which has none.
 */
@RunWith(RobolectricTestRunner::class)
class BundledEditorialPageScreenTest {
    /**
     * Twenty rounds, each advancing the main looper by 100 ms and then sleeping 50 ms of real
     * time, so that both main-thread and background work get turns: 2 seconds of looper time and 1
     * second of real time in all.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Test
    fun aPageTheAppBundlesOpensFromItsCopyOfTheAssets() {
        // The link names the page by fileName and carries a URL-encoded analytics parameter.
        val link = "kiba://push/InterfaceKit.EditorialPage?fileName=about.html&analytics=%7B%22screenName%22:%22About%22%7D"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()

        val page = File(activity.cacheDir, "custom-overrides/editorialPages/about.html")
        // single fails unless exactly one WebView is in the window's view tree.
        val web = allViews(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("file://" + page.path, shadowOf(web).lastLoadedUrl)
        // The cached copy must hold the same text as the asset.
        assertEquals(activity.assets.open("editorialPages/about.html").readBytes().decodeToString(), page.readText())
    }
}

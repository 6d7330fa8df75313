/*
 * Opens the web view feature screen through the feature resolver and drives its WebView client and
 * download listener with Robolectric shadows. setUp attaches a new application by reflection and
 * registers the web view bindings. It adds no-op metrics, a localization that returns null, a
 * navigator that does nothing and a layout data cache, then installs the container in
 * ServiceLocator and builds an activity. open resolves the feature from JSON holding a URL and an
 * analytics screen name, commits its fragment into the activity's content and returns its WebView.
 * startedActivity takes the next intent the activity started, so the tests can check which links
 * stay in the page and how downloads and PDFs are handed to other apps.
 */
package app.webview

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.textstyle.NoAssetsModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import app.webview.download.WebViewDataFragment
import com.allevan.app.KibaApplication
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import features.WebViewFeature
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The web page screen, opened as the InterfaceKit.WebView feature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class WebPageTest {
    /**
     * Rebuilt in each setUp, so intents started in one test are not seen in another.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(), WebViewBindings(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.NoMetrics }
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                        object : LocalizationService2 {
                            /**
                             * Every key localizes to null, yet the toast checked below still reads
                             * "Download started".
                             */
                            override fun localize(key: String): String? = null
                        }
                    }
                    registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) {
                        object : RouteNavigator {
                            override fun navigate(route: Route, origin: Fragment?) = Unit
                            override fun navigate(origin: Fragment?, routeLink: String) = Unit
                            override fun openLink(origin: Fragment?, link: String) = Unit
                            override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
                        }
                    }
                    registry.bind(layoutcache.LayoutDataCache::class, BindingScope.SINGLETON, Unit) { layoutcache.LayoutDataCache() }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // Installed before the activity is built and before any feature is resolved through the
        // container.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Set by each open call and kept so a test can call the screen's openFile afterwards.
     */
    private lateinit var screen: WebViewDataFragment

    private fun open(url: String): WebView {
        // The URL is put into the JSON as it stands, so it must not contain a quote or a
        // backslash.
        screen = DIFeatureResolver().resolve(
            FeatureInfo(WebViewFeature.featureKey, Json.parseToJsonElement("""{"url":"$url","analytics":{"screenName":"Tickets"}}""")),
        ) as WebViewDataFragment
        // commitNow adds the fragment at once; the idle that follows runs work it posted, such as
        // the first page load, before the WebView is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.viewBinding.webView
    }

    /**
     * nextStartedActivity removes the intent it returns, so null means nothing was started since
     * the previous call.
     */
    private fun startedActivity(): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun httpsPagesLoadInTheScreenAndOtherLinksAndPdfsOpenInOtherApps() {
        val webView = open("https://tickets.example.org/shop")
        assertEquals("https://tickets.example.org/shop", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        val client = shadowOf(webView).webViewClient
        // A same-site https page stays in the WebView: false, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, pageRequest("https://tickets.example.org/cart")))
        assertEquals(null, startedActivity())

        // A mailto link is taken out of the WebView and handed to another app as an intent
        // carrying that URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, pageRequest("mailto:info@example.org")))
        assertEquals(Uri.parse("mailto:info@example.org"), startedActivity()!!.data)

        // A PDF is handed off too, even over https.
        assertTrue(client.shouldOverrideUrlLoading(webView, pageRequest("https://tickets.example.org/terms.pdf")))
        assertEquals(Uri.parse("https://tickets.example.org/terms.pdf"), startedActivity()!!.data)
    }

    @Test
    fun aDownloadGoesToTheDownloadManagerAndAPdfOpensThroughTheFileProvider() {
        // Robolectric's MIME map starts empty; the mapping lets a .pdf name come from the MIME
        // type, since the URL's last segment "ticket" has no extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val webView = open("https://tickets.example.org/shop")
        // Arguments: URL, user agent, no content disposition, MIME type, and a length of 100
        // bytes.
        shadowOf(webView).downloadListener.onDownloadStart("https://tickets.example.org/files/ticket", "agent", null, "application/pdf", 100)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = activity.getSystemService(DownloadManager::class.java)
        val downloads = shadowOf(manager)
        // Exactly one request is queued for the one download.
        assertEquals(1, downloads.requestCount)
        val download = shadowOf(downloads.getRequest(0))
        assertEquals(Uri.parse("https://tickets.example.org/files/ticket"), download.uri)
        assertEquals("application/pdf", download.mimeType)
        // The file name is the URL's last segment plus the extension taken from the MIME type:
        // ticket plus pdf gives ticket.pdf.
        assertTrue(download.destination.toString().endsWith("/Download/ticket.pdf"))
        assertEquals("Download started", ShadowToast.getTextOfLatestToast())

        // A finished PDF (the download manager's file) opens in another app through the file provider.
        // Robolectric keeps the public folders apart from the external storage they belong to.
        ShadowEnvironment.setExternalStorageDirectory(java.io.File(download.destination.path!!).parentFile!!.parentFile!!.toPath())
        screen.openFile(activity, download.destination, "application/pdf")
        val opened = startedActivity()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // The file provider turns the file under Download into a content URI in its downloads
        // path, keeping the name ticket.pdf.
        assertEquals("content://com.allevan.app.provider/downloads/ticket.pdf", opened.data.toString())
        // The flags must equal the read grant alone; any other flag on the intent would fail this.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.flags)
    }
}

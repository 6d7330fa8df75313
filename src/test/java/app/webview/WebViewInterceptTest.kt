/*
 * Tests WebViewInterceptClient and AgentHeaderInterceptor against a stub server serving files from
 * a temporary folder. AgentInfo gets a ContentSource made as a dynamic proxy whose active content
 * reports the mutable contentVersion, so changing that field changes the agent header. The OkHttp
 * client records each request as it reaches the network into sent. One test fetches a page through
 * the intercept client and reads the response and the sent headers. The other sends two calls
 * through an agent-header client and checks the version each one named.
 */
package app.webview

import android.app.Application
import app.common.LazyValueSupplier
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.files.ContentSource
import app.log.CompositeLogger
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer
import java.io.File
import java.lang.reflect.Proxy
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class WebViewInterceptTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer
    /**
     * OkHttp runs network interceptors after application interceptors, so these requests carry
     * headers that AgentHeaderInterceptor added.
     */
    private val sent = ArrayList<Request>()
    private var contentVersion = 7

    /** The agent as the program builds it: its content version read at each use from the applied content. */
    private val agent = AgentInfo("1.2.0", "com.allevan.app", LazyValueSupplier(BindingRegistry().apply {
        // Only getActiveContent is answered, with a new Content at the current contentVersion on
        // each call; every other method returns null.
        val contents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentSource::class.java)) { _, method, _ ->
            if (method.name == "getActiveContent") Content(ContentArchive(File("content.zip"), ""), contentVersion, 1, "kiba") else null
        } as ContentSource
        // The provider hands out the one proxy, which itself reads contentVersion each time it is
        // asked.
        bind(ContentSource::class, BindingScope.PROVIDER, Unit) { contents }
    }, 4), "15")

    /** The requests the app's client sends, as the server receives them. */
    private val client = OkHttpClient.Builder().addNetworkInterceptor { chain ->
        sent.add(chain.request())
        // The request goes on unchanged; the interceptor only records it.
        chain.proceed(chain.request())
    }.build()

    @Before
    fun start() {
        File(folder.root, "files").mkdirs()
        File(folder.root, "files/programme.html").writeText("<p>Programme</p>")
        server = StubServer(folder.root.toPath(), Properties()).start(0)
    }

    @After
    fun stop() = server.close()

    @Test
    fun pagesAreFetchedWithTheMobileAgent() {
        // The lambda picks which URLs count as filtered; here, any ending in .pdf.
        val intercept = WebViewInterceptClient({ it.endsWith(".pdf") }, client, agent, CompositeLogger())
        // The page request's Accept-Language header is expected on the request the server
        // receives.
        val response = intercept.shouldInterceptRequest(null, pageRequest(server.baseUrl() + "files/programme.html", headers = mapOf("Accept-Language" to "fr-FR")))!!

        assertEquals("text/html", response.mimeType)
        assertEquals("utf-8", response.encoding)
        assertEquals(200, response.statusCode)
        assertEquals("OK", response.reasonPhrase)
        assertEquals("<p>Programme</p>", response.data.readBytes().decodeToString())
        val request = sent.single()
        // Fields in order: app version, app id, content version 7 from the proxy, platform, OS
        // version.
        assertEquals("app-version=1.2.0; app-id=com.allevan.app; content-version=7; platform=android; os-version=15", request.header("X-Mobile-Agent"))
        assertEquals("fr-FR", request.header("Accept-Language"))

        // Only GET requests are fetched again; a PDF link is left to the filter.
        assertNull(intercept.shouldInterceptRequest(null, pageRequest(server.baseUrl() + "files/programme.html", "POST")))
        // The .pdf link matches the filter, so loading it is taken over; the .html one is not.
        assertTrue(intercept.shouldOverrideUrlLoading(null, pageRequest("https://example.org/map.pdf")))
        assertFalse(intercept.shouldOverrideUrlLoading(null, pageRequest("https://example.org/map.html")))
    }

    @Test
    fun theAgentHeaderNamesTheContentVersionOfEachRequest() {
        // Added as an application interceptor, so the recording network interceptor sees the
        // header it sets.
        val withAgent = client.newBuilder().addInterceptor(AgentHeaderInterceptor(agent)).build()
        withAgent.newCall(Request.Builder().url(server.baseUrl() + "files/programme.html").build()).execute().close()
        // Changed between the two calls: the second header names 8, so the version is read per
        // request, not when the agent is built.
        contentVersion = 8
        // Only the sent header is checked, so whether this file is served does not matter.
        withAgent.newCall(Request.Builder().url(server.baseUrl() + "files/missing.html").build()).execute().close()
        assertEquals(
            listOf("content-version=7", "content-version=8"),
            sent.map { it.header("X-Mobile-Agent")!!.split("; ")[2] },
        )
    }
}

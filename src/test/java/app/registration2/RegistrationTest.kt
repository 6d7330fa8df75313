/*
 * Drives the registration screen under Robolectric against a stub HTTP server that setUp starts
 * before each test, with the container's OkHttpClient replaced by one that records every request
 * it sends. Each test resolves the fragment through the feature resolver, attaches it to a fresh
 * activity and waits until its web view has loaded the registration page. It then plays the page's
 * part, either by calling the JavaScript bridge directly or by handing requests to the web view
 * client. Assertions read the stored session, the registration condition, the dispatched remote
 * state, cookies and the emitted events.
 */
package app.registration2

import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import app.commands.CommandFactory
import app.conditions.ConditionSetEvaluator
import app.onboarding3.RegistrationJsBridge
import app.webview.pageRequest
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import onboarding.RegistrationConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import app.di.registry.BindingScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import settings.registrationSettings
import java.time.Duration
import java.util.Properties

/**
 * Runs at SDK 35 with a plain Application; the dependency container the tests use is the one setUp
 * builds into support.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RegistrationTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in setUp before each test; being lateinit, reading it from a field initializer
     * would throw.
     */
    private lateinit var server: StubServer
    private lateinit var support: PelvaliaTestSupport

    /** The requests the program's HTTP client sends, as the server receives them. */
    private val sent = ArrayList<Request>()

    @Before
    fun setUp() {
        // Started with port 0; every URL in the tests is built from baseUrl() rather than from a
        // fixed address.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
        // Only the singleton OkHttpClient binding is overridden: a network interceptor adds each
        // request to sent, as it goes out with the client's headers, and then proceeds, so the
        // agent check in the second test can read the header from there.
        support = PelvaliaTestSupport(PelvaliaTestSupport.module {
            bind(OkHttpClient::class, BindingScope.SINGLETON, Unit) {
                OkHttpClient.Builder().addNetworkInterceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }.build()
            }
        })
    }

    /**
     * Runs before the folder rule cleans up, so the server is closed before its root directory is
     * deleted.
     */
    @After
    fun tearDown() = server.close()

    /**
     * A getter rather than a stored value, because server only exists once setUp has run.
     */
    private val page get() = server.baseUrl() + "registration"

    /**
     * Builds a set whose one condition, "a", expects the registration state to report isRegistered
     * true, and checks that the one-off evaluation agrees with the first value of the observed
     * flow before returning it; any disagreement fails the test instead of returning.
     */
    private fun registered(): Boolean {
        val set = ConditionSet("a", mapOf("a" to ConditionInfo(ConditionInfo.Key("Pelvalia.Registration"), Json.parseToJsonElement("""{"isRegistered": true}"""), false)))
        val evaluator = support.get(ConditionSetEvaluator::class)
        // The condition's flow follows the stored flag as its one-off check does.
        assertEquals(evaluator.isSatisfied(set), runBlocking { evaluator.observeSatisfied(set).first() })
        return evaluator.isSatisfied(set)
    }

    /**
     * Resolves the registration feature with params naming the stub page and a screen name, casts
     * it (a ClassCastException if the resolver returns another type) and adds it to the content
     * container of a freshly set-up activity. With pushed, the transaction goes on the back stack
     * and commits asynchronously, so callers must wait for the view; otherwise commitNow attaches
     * it at once.
     */
    private fun open(pushed: Boolean = false): RegistrationFragment {
        val fragment = DIFeatureResolver().resolve(
            FeatureInfo(RegistrationConfig.featureKey, Json.parseToJsonElement("""{"url": "$page", "analytics": {"screenName": "Join"}}""")),
        ) as RegistrationFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val transaction = activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
        if (pushed) transaction.addToBackStack(null).commit() else transaction.commitNow()
        return fragment
    }

    /**
     * Reads the last URL the Robolectric shadow saw loaded in the fragment's web view; the tests
     * poll it through support.await rather than reading it once.
     */
    private fun RegistrationFragment.loaded() = shadowOf(binding.webView).lastLoadedUrl

    @Test
    fun thePageSignsTheAttendeeInThroughTheBridge() {
        val fragment = open()
        // The condition must be unmet before any bridge message, so the later true can only come
        // from the messages.
        support.await { fragment.loaded() == page }
        assertFalse(registered())

        // What the page's script does once the attendee signs in: the server issues the session,
        // the page reports the activation complete and the attendee authenticated.
        val (code, account) = PelvaliaTestSupport.post(server.baseUrl() + "account/sign-in", """{"email": "ada@example.org", "password": "pw"}""")
        // The server's answer body, account, is later passed as the data of the authenticated
        // message and parsed for jwt and userId.
        assertEquals(200, code)
        // Looked up under the name the page's script calls; the cast fails if something else is
        // registered there.
        val bridge = shadowOf(fragment.binding.webView).getJavascriptInterface("tzMobileMessageBroker") as RegistrationJsBridge
        // Activation is reported, needing authentication, before the authenticated message arrives
        // with the session.
        bridge.postMessage("""{"type": "activationComplete", "data": {"requiresAuthentication": true}}""")
        bridge.postMessage("""{"type": "attendeeAuthenticated", "data": $account}""")

        // The stored jwt and user id must equal the server's fields; single then requires exactly
        // one remote-state entry keyed pelvalia, and it must decode with isRegistered true.
        val session = Json.parseToJsonElement(account).jsonObject
        val storage = support.storage.projectConfig.registrationSettings()
        assertEquals(session["jwt"]!!.jsonPrimitive.content, storage.jwt().get())
        assertEquals(session["userId"]!!.jsonPrimitive.content, storage.userId().get())
        assertTrue(registered())
        val sent = support.remoteState.single { it.key == "pelvalia" }
        assertTrue(Json.decodeFromJsonElement(DispatchedPelvaliaState.serializer(), sent.value).registration.isRegistered)
        assertTrue(support.events.any { it is RegistrationFragment.UserRegistrationEvent })

        // Restarting the flow prepares the page again; signed in, it now opens with the session's cookie.
        fragment.binding.webView.loadUrl("about:blank")
        bridge.postMessage("""{"type": "activationRestarted", "data": {}}""")
        support.await { fragment.loaded() == page }
        // The page URL must now carry the stored jwt as the session cookie.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("session=${storage.jwt().get()}"))

        // Device linking hands another link to the open registration page.
        val linking = "$page?flow=deviceLinking"
        // The device-linking command is resolved by its key and created against the open fragment;
        // its flow's first value must be true, and the web view must then load the URL with the
        // deviceLinking query.
        val command = support.get(CommandFactory::class, CommandInfo.Key("Pelvalia.DeviceLinking"))
        assertTrue(runBlocking { command.create(Json.parseToJsonElement("""{"url": "$linking"}"""), fragment).first() })
        support.await { fragment.loaded() == linking }
    }

    @Test
    fun thePageIsFetchedWithTheProgramsAgentAndALinkItFollowsClosesIt() {
        // Pushed, so the commit is asynchronous; the await also checks that the view exists before
        // the binding is read.
        val fragment = open(pushed = true)
        support.await { fragment.view != null && fragment.loaded() == page }
        val webView = fragment.binding.webView
        val client = shadowOf(webView).webViewClient

        // The client answers the page request itself: a 200 response whose body contains the
        // bridge name.
        val response = client.shouldInterceptRequest(webView, pageRequest(page))!!
        assertEquals(200, response.statusCode)
        assertTrue("tzMobileMessageBroker" in response.data.readBytes().decodeToString())
        // single requires exactly one recorded request for the page URL; its agent header must
        // start with app-version= and hold the app id and a content-version part.
        val agent = sent.single { it.url.toString() == page }.header("X-Mobile-Agent")!!
        assertTrue(agent, agent.startsWith("app-version=") && "; app-id=com.allevan.app; content-version=" in agent)

        // True means the web view does not follow the terms link itself; the fragment is then
        // removed, which the await sees as isAdded turning false.
        assertTrue(client.shouldOverrideUrlLoading(webView, pageRequest(server.baseUrl() + "terms")))
        support.await { !fragment.isAdded }
    }

    @Test
    fun aCompletionWithoutReadablePayloadWaitsForTheAuthentication() {
        val fragment = open()
        support.await { fragment.loaded() == page }
        val bridge = shadowOf(fragment.binding.webView).getJavascriptInterface("tzMobileMessageBroker") as RegistrationJsBridge
        // A deviceLinkingComplete with empty data leaves the fragment unauthenticated with a
        // pending job, rather than setting the flag.
        bridge.postMessage("""{"type": "deviceLinkingComplete", "data": {}}""")
        assertFalse(fragment.authenticated)
        assertNotNull(fragment.pendingAuthenticationJob)

        // Past the wait, the attendee counts as authenticated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PendingAuthenticationCoroutine.WAIT_MILLIS))
        assertTrue(fragment.authenticated)
        assertNull(fragment.pendingAuthenticationJob)
    }
}

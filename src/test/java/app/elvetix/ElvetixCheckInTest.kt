/*
 * Drives the Elvetix check-in feature against a StubServer: the scanning screen, and the deferred
 * check-in command that sends, drops, requeues or retries a check-in depending on the server's
 * answer. setUp starts the server on a free port inside a temporary folder. It also builds a
 * PelvaliaTestSupport whose module binds a localization that returns null for every key. Each test
 * signs in through the server for a token and user id and writes them into the project's
 * registration settings before the feature or command runs. tearDown closes the server so its port
 * is released after every test.
 */
package app.elvetix

import android.Manifest
import android.app.Application
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.deferredcommand.CommandHandler
import app.deferredcommand.DeferredCommandService
import app.deferredcommand.DeferredCommandStorage
import app.di.registry.BindingScope
import app.dravora.ElvetixFragment
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localization.LocalizationService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scanner.CodeScanner
import server.StubServer
import settings.registrationSettings
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ElvetixCheckInTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A new server is started for each test; baseUrl() ends with a slash, as the URLs appended to
     * it show.
     */
    private lateinit var server: StubServer
    private lateinit var support: PelvaliaTestSupport

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, so tests never compete for a fixed one.
        server = StubServer(folder.root.toPath(), Properties()).start(0)
        support = PelvaliaTestSupport(PelvaliaTestSupport.module {
            // Every key localizes to null, so the success title seen later comes from the feature
            // params, not from translations.
            bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                object : LocalizationService2 {
                    override fun localize(key: String) = null
                }
            }
        })
    }

    @After
    fun tearDown() = server.close()

    /**
     * A getter, so each use reads the registration settings of the current support's project
     * configuration.
     */
    private val storage get() = support.storage.projectConfig.registrationSettings()

    /**
     * Posts the email to the server's sign-in route and returns the JWT and user id from its JSON
     * answer; the !! throw if either field is missing.
     */
    private fun signIn(email: String): Pair<String, String> {
        val account = Json.parseToJsonElement(PelvaliaTestSupport.post(server.baseUrl() + "account/sign-in", """{"email": "$email"}""").second).jsonObject
        return account["jwt"]!!.jsonPrimitive.content to account["userId"]!!.jsonPrimitive.content
    }

    @Test
    fun aScannedModuleChecksTheAttendeeInAndABadTokenIsRefused() {
        // The scanner's preview can only become active once the camera permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (_, userId) = signIn("ada@example.org")
        // A token the server never issued, paired with a real user id, so the first scans are
        // refused by the server rather than skipped for lack of a session.
        storage.sessionToken().set("forged.token.value")
        storage.sessionUser().set(userId)

        // The params give the check-in URL the scan is sent to, the analytics screen name and the
        // title of the success sheet.
        val fragment = DIFeatureResolver().resolve(FeatureInfo(ElvetixFeature.ELVETIX_KEY, Json.parseToJsonElement(
            """{"checkinUrl": "${server.baseUrl()}check-in/", "analytics": {"screenName": "Gate"}, "successPage": {"title": "Welcome in"}}""",
        ))) as ElvetixFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The preview does not start at once when the fragment is attached, so the test polls
        // instead of asserting.
        support.await { fragment.codeScanner.isPreviewActive }

        // The server refuses the forged token: nothing is checked in, the failure shows.
        CodeScanner.show("module-1")
        support.await { fragment.binding.scanner.failureMessage.isVisible }
        // Refused by the server: the failure is visible and no check-in was recorded.
        assertTrue(server.accounts().checkIns().isEmpty())
        // Once the failure has faded, a second refusal shows it again.
        support.await { fragment.codeScanner.isPreviewActive && !fragment.binding.scanner.failureMessage.isVisible }
        CodeScanner.show("module-1")
        support.await { fragment.binding.scanner.failureMessage.isVisible }
        // An alpha of 1 shows the second failure was displayed afresh, not caught partway through
        // a fade.
        assertEquals(1f, fragment.binding.scanner.failureMessage.alpha)

        // Signed in with the server's token, the next scan checks the attendee in.
        storage.sessionToken().set(signIn("ada@example.org").first)
        // Scanning resumes before the next code is shown, so the new token is the one used.
        support.await { fragment.codeScanner.isPreviewActive }
        CodeScanner.show("module-2")
        // The continue button appearing marks the success state.
        support.await { fragment.binding.continueScanButton.isVisible }
        // Exactly one check-in exists, for module-2 and this user; both refused scans of module-1
        // left nothing behind.
        assertEquals(listOf("module-2" to userId), server.accounts().checkIns().map { it.moduleId() to it.userId() })
        assertEquals("Welcome in", fragment.binding.bottomSheet.title.text.toString())
        // The success screen is tracked as the configured screen name followed by Success, here
        // "Gate Success".
        assertTrue(support.events.any { it is AnalyticsEvent && it.screen.name == "Gate Success" })
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.bottomSheetBehavior!!.state)

        // Continue hides the sheet and its button and scans again.
        fragment.binding.continueScanButton.performClick()
        assertEquals(View.GONE, fragment.binding.continueScanButton.visibility)
        assertTrue(!fragment.binding.bottomSheet.container.isVisible && fragment.codeScanner.isPreviewActive)
    }

    @Test
    fun aDeferredCheckInIsDroppedRequeuedOrRetriedByTheAnswer() {
        // The handler bound to the Elvetix check-in key; each execute returns the states to keep
        // for a later run, and an empty set means none.
        val command = support.get(CommandHandler::class, DeferredCommandKey.elvetixCheckIn)
        val (jwt, userId) = signIn("ada@example.org")
        storage.sessionToken().set(jwt)
        storage.sessionUser().set(userId)
        // Builds a pending check-in for module-1 at the given URL, with the number of attempts
        // already made, in the form the command store keeps.
        fun state(url: String, attempts: Int = 0) = DelayedElvetixCheckInCommand.createCommandState(ElvetixCheckIn(url, "module-1", "kiba", attempts))
        // Decodes each returned state's payload as ElvetixCheckIn and reads its attempts count.
        fun attempts(states: Set<DeferredCommandState>) =
            states.map { Json.decodeFromString(ElvetixCheckIn.serializer(), String(it.payload!!)).attempts }

        // Sent: nothing is kept.
        assertEquals(emptySet<DeferredCommandState>(), runBlocking { command.execute(state(server.baseUrl() + "check-in/")) })
        // The first execute reached the server, which recorded one check-in.
        assertEquals(1, server.accounts().checkIns().size)
        // 404: dropped.
        assertEquals(emptySet<DeferredCommandState>(), runBlocking { command.execute(state(server.baseUrl() + "missing/")) })

        // Other errors: retried until the third attempt.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        try {
            val url = "http://127.0.0.1:${failing.address.port}/check-in/"
            // From 0 attempts, a 500 returns one state with attempts 1; from 2 attempts the same
            // failure returns nothing, so the third failed attempt is the last.
            assertEquals(listOf(1), attempts(runBlocking { command.execute(state(url, 0)) }))
            assertEquals(emptySet<DeferredCommandState>(), runBlocking { command.execute(state(url, 2)) })
        } finally {
            failing.stop(0)
        }

        // 401: the stored authorization is cleared and the check-in kept, not counted as an attempt.
        storage.sessionToken().set("forged.token.value")
        assertEquals(listOf(0), attempts(runBlocking { command.execute(state(server.baseUrl() + "check-in/")) }))
        assertNull(storage.jwt().get())
        // Without a token the check-in waits as it is.
        val waiting = state(server.baseUrl() + "check-in/")
        // An equal state comes back unchanged, attempts included.
        assertEquals(setOf(waiting), runBlocking { command.execute(waiting) })
    }

    @Test
    fun aDeferredCheckInWaitsInTheProjectStoreAndRunsWhenTheAppComesBack() {
        // The service as the app uses it; it keeps pending states in the project configuration.
        val service = support.get(DeferredCommandService::class)
        // A second view on the same project store, read to see what the service kept.
        val stored = DeferredCommandStorage(support.storage.projectConfig).states
        val (jwt, userId) = signIn("ada@example.org")
        // Only the user is stored and no token is set, so the check-in cannot be sent yet.
        storage.sessionUser().set(userId)

        // Without a token the check-in stays in the project's store.
        runBlocking { service.runCommand(DelayedElvetixCheckInCommand.createCommandState(ElvetixCheckIn(server.baseUrl() + "check-in/", "module-1", "kiba", 0))) }
        // The state reaches the store asynchronously, so the test waits for it.
        support.await { stored.get().size == 1 }
        // The pause gives any background attempt time to run, so the assertions below show the
        // check-in stayed unsent rather than not yet sent.
        Thread.sleep(300)
        assertEquals(1, stored.get().size)
        assertTrue(server.accounts().checkIns().isEmpty())

        // Signed in, the next foreground runs it and empties the store.
        storage.sessionToken().set(jwt)
        (service as DefaultLifecycleObserver).onStart(ProcessLifecycleOwner.get())
        // Both must hold together: the server received the check-in and the store no longer holds
        // it.
        support.await { server.accounts().checkIns().size == 1 && stored.get().isEmpty() }
    }
}

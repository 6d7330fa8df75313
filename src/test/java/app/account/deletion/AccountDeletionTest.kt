/*
 * Runs a StubServer in each test's temporary folder and signs in an account there to get its jwt
 * and userId. These are stored as the session in the registration settings, then
 * AccountDeletionFragment is driven with a wrong and then the right password. A wrong password
 * must leave the account on the server and the local registration in place. The right one must
 * remove the account from the server and clear the stored jwt. Each outcome is also checked as a
 * tracked event.
 */
package app.account.deletion

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.PelvaliaTestSupport
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import org.robolectric.annotation.Config
import server.StubServer
import settings.registrationSettings
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AccountDeletionTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Each test gets a fresh server rooted in its own temporary folder; its address is always
        // read back through baseUrl().
        server = StubServer(folder.root.toPath(), Properties()).start(0)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theAccountIsDeletedWithItsPasswordOnly() {
        // The second part of the post result is parsed as a JSON object, and its jwt and userId
        // fields are read below.
        val account = Json.parseToJsonElement(PelvaliaTestSupport.post(server.baseUrl() + "account/sign-in", """{"email": "ada@example.org", "password": "secret"}""").second).jsonObject
        val support = PelvaliaTestSupport()
        val storage = support.storage.projectConfig.registrationSettings()
        // The token, user and registered flag are set as a signed-in attendee would have them, so
        // the deletion has a session to send.
        storage.sessionToken().set(account["jwt"]!!.jsonPrimitive.content)
        storage.sessionUser().set(account["userId"]!!.jsonPrimitive.content)
        storage.registered.set(true)

        // apiUrl points the feature at the stub server's delete endpoint; the cast fails if the
        // resolver yields any other fragment type.
        val fragment = DIFeatureResolver().resolve(FeatureInfo(AccountDeletionFeature.FEATURE_KEY, Json.parseToJsonElement(
            """{"apiUrl": "${server.baseUrl()}account/delete", "analytics": {"screenName": "Delete"}}""",
        ))) as AccountDeletionFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.password.setText("guess")
        fragment.delete.performClick()
        // The click works asynchronously, so the test waits on the view model's state rather than
        // on the view.
        support.await { fragment.viewModel.state.value == AccountDeletionViewModel.DeletionState.FAIL }
        assertEquals("Wrong password", fragment.outcome.text.toString())
        // After a failure, the app stays registered and the server still maps the email to the
        // same userId.
        assertTrue(storage.registered.get())
        assertTrue(support.events.contains(AccountDeletionViewModel.FailEvent("account_deletion/fail")))
        assertEquals(account["userId"]!!.jsonPrimitive.content, server.accounts().userId("ada@example.org"))

        fragment.password.setText("secret")
        fragment.delete.performClick()
        support.await { fragment.viewModel.state.value == AccountDeletionViewModel.DeletionState.SUCCESS }
        // After success, the server no longer knows the email, and the local jwt is cleared.
        assertNull(server.accounts().userId("ada@example.org"))
        assertNull(storage.jwt().get())
        assertTrue(support.events.contains(AccountDeletionViewModel.SuccessEvent("account_deletion/success")))
    }
}

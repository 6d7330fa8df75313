/*
 * Tests JWT expiry handling through PelvaliaTestSupport. jwt builds a token from URL-safe Base64
 * header and payload segments, with exp in seconds. The first test drives the checker directly: no
 * token or a future token gives false and keeps registration, while a past token gives true and
 * clears the token and the registered flag. The second test adds the handler as a lifecycle
 * observer and starts the activity, expecting the session token and user to be cleared.
 */
package logout

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.allevan.pelvalia.PelvaliaTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.registrationSettings
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class JwtExpirationTest {
    private fun jwt(expiry: Long): String {
        // Unpadded URL-safe Base64, as JWT segments are written; the third segment is a plain
        // placeholder.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"HS256"}""".toByteArray()) + "." +
            encoder.encodeToString("""{"sub":"ada","exp":$expiry}""".toByteArray()) + ".signature"
    }

    @Test
    fun anExpiredTokenSignsOutAValidOneStays() {
        val support = PelvaliaTestSupport()
        val storage = support.storage.projectConfig.registrationSettings()
        val checker = support.get(JwtExpirationChecker::class)
        // Seconds since the epoch, matching the exp claim: now + 3600 is an hour ahead, and now -
        // 1 is one second in the past.
        val now = System.currentTimeMillis() / 1000

        assertFalse(runBlocking { checker.check() })
        storage.sessionToken().set(jwt(now + 3600))
        storage.registered.set(true)
        assertFalse(runBlocking { checker.check() })
        assertTrue(storage.registered.get())

        storage.sessionToken().set(jwt(now - 1))
        assertTrue(runBlocking { checker.check() })
        assertNull(storage.jwt().get())
        assertFalse(storage.registered.get())
    }

    @Test
    fun theHandlerChecksWhenTheAppComesToTheForeground() {
        val support = PelvaliaTestSupport()
        val storage = support.storage.projectConfig.registrationSettings()
        storage.sessionToken().set(jwt(System.currentTimeMillis() / 1000 - 60))
        storage.sessionUser().set("ada")

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        controller.get().lifecycle.addObserver(support.get(JwtExpirationHandler::class))
        // Starting the activity moves its lifecycle to started; the clearing is awaited by polling
        // rather than asserted straight after.
        controller.start()
        support.await { storage.sessionToken().get() == null }
        assertEquals(null, storage.sessionUser().get())
    }
}

/*
 * Tests the logout screen inside a FragmentActivity that uses PelvaliaTestSupport's container. The
 * first test fills a session, state, configuration and cookie, taps the Compose text Log out, and
 * checks that everything is cleared, that a null pelvalia remote state was saved, and that screen
 * and tap events were tracked. The second test pushes the screen onto the back stack and checks
 * that its back button pops it. tap and tapNode search the view tree for a clickable semantics
 * node by its text.
 */
package logout

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.logout.LogoutLayoutData
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import events.PredefinedEvent
import app.analytics.AnalyticsEvent
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.registrationSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LogoutTest {
    private val page = "https://registration.example.org/kiba/"

    @Test
    fun theLogoutButtonClearsTheSession() {
        val support = PelvaliaTestSupport()
        val storage = support.storage.projectConfig.registrationSettings()
        storage.sessionToken().set("token")
        storage.sessionUser().set("ada")
        storage.registered.set(true)
        storage.state().set(DispatchedPelvaliaState(mapOf("role" to "press"), null, listOf("backstage")))
        storage.configuration.set(RegistrationConfiguration(page))
        // A cookie on the registration page, so the test can check afterwards that it is gone.
        CookieManager.getInstance().setCookie(page, "session=token")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LogoutFragment(LogoutLayoutData(ScreenNameAnalytics("Account")))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tap(fragment.requireView(), "Log out"))
        // The logout finishes asynchronously; await pumps the looper until the token is cleared.
        support.await { storage.sessionToken().get() == null }

        assertNull(storage.sessionUser().get())
        assertFalse(storage.registered.get())
        // The cleared state is expected to equal a default-constructed one, not null.
        assertEquals(DispatchedPelvaliaState(), storage.state().get())
        // The stub store is expected to have recorded a pelvalia entry whose value is JsonNull.
        assertTrue(support.remoteState.any { it.key == "pelvalia" && it.value == JsonNull })
        assertFalse(CookieManager.getInstance().getCookie(page).orEmpty().contains("session=token"))
        // The screen is tracked when shown, the tap when made, through the reducer.
        assertTrue(support.events.any { it is AnalyticsEvent && it.screen.name == "Account" && it.screen.klass == "pelvalia_logout" })
        assertTrue(support.events.any { it is PredefinedEvent })
    }

    @Test
    fun aPushedLogoutScreenGoesBackWithItsBackButton() {
        PelvaliaTestSupport()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LogoutFragment(LogoutLayoutData(ScreenNameAnalytics("Account")))
        // commitNow cannot be combined with addToBackStack, so the transaction is committed and
        // the looper idled to run it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()

        val back = fragment.binding.backButton
        // On the back stack the back button is shown and the close button is gone.
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.GONE, fragment.binding.closeButton.visibility)
        back.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    /**
     * Depth-first search of the view tree: a Compose root is searched through its unmerged
     * semantics tree, and any other group through its children; any stops at the first successful
     * tap.
     */
    private fun tap(view: View, text: String): Boolean = when {
        view is ViewRootForTest -> tapNode(view.semanticsOwner.unmergedRootSemanticsNode, text, null)
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * target is the nearest node with a click action, either this node or one passed down from an
     * ancestor, since text can sit on a child of the clickable node. The first node with matching
     * text and a target gets the click; the result is false when no such node exists.
     */
    private fun tapNode(node: SemanticsNode, text: String, clickable: SemanticsNode?): Boolean {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (target != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            // If action is null, nothing runs, but the tap still counts as found.
            target.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return node.children.any { tapNode(it, text, target) }
    }
}

/*
 * Checks debounceClick: once a click is handled, further clicks are dropped until 1000 ms of
 * main-looper time have passed. Trace: the click at 0 ms is handled, the second at 0 ms and the
 * one at 999 ms are dropped, and the one at 1000 ms is handled.
 */
package clicks

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ViewClickDebouncerTest {
    @Test
    fun clicksWithinTheIntervalOfTheLastHandledOneAreDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var handled = 0
        view.debounceClick(1000) { handled++ }
        view.performClick()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        view.performClick()
        assertEquals(1, handled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, handled)
    }
}

/*
 * Tracks one event through the MetricsListener built from the content, local storage and app
 * modules. It then reads the events the FirebaseAnalytics instance has logged, to check the event
 * arrived under its Firebase title with its parameter.
 */
package metrics.provider

import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.widget.WidgetEventAnalytics
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.injection.AppModule
import com.google.firebase.analytics.FirebaseAnalytics
import localstorage.LocalStorageModule
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseAnalyticsProviderTest {
    @Test
    fun aTrackedEventIsLoggedToFirebaseUnderItsFirebaseTitles() {
        val support = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), AppModule())
        // Only the title set for the Firebase provider is expected to reach Firebase, not
        // "widget/tap".
        val name = EventName("widget/tap").apply { setTitleFor(FirebaseAnalyticsProvider.FIREBASE, "widget_tap") }

        support.get(MetricsListener::class).track(WidgetEventAnalytics(name, mapOf(EventParameter("item_id") to "42")))

        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // The event may arrive later, so this polls every 20 ms for up to ten seconds; single()
        // then fails if no event or several arrived.
        while (analytics.loggedEvents.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val event = analytics.loggedEvents.single()
        assertEquals("widget_tap", event.name)
        assertEquals("42", event.params.getString("item_id"))
    }
}

/*
 * Checks that AggregateMetricsService passes each tracked event and each foreground or background
 * change on to both providers it was given, and how an EventName picks its title for a provider.
 * RecordingProvider writes every call into a list of strings, so both the order and the content
 * can be compared.
 */
package metrics

import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.widget.WidgetEventAnalytics
import app.tracking.AnalyticsProvider
import app.tracking.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Records calls as text; an event becomes its name followed by its parameters as key=value pairs,
 * e.g. "widget/tap [item_id=42]".
 */
private class RecordingProvider : AnalyticsProvider {
    val calls = ArrayList<String>()

    override fun onForeground() {
        calls.add("foreground")
    }

    override fun onBackground() {
        calls.add("background")
    }

    override fun logEvent(name: EventName, parameters: Map<EventParameter, String>) {
        calls.add("${name.name} ${parameters.map { "${it.key.name}=${it.value}" }}")
    }
}

class AggregateMetricsServiceTest {
    private val first = RecordingProvider()
    private val second = RecordingProvider()
    /**
     * The unconfined dispatcher starts dispatched work at once on the calling thread, so the calls
     * lists are filled before the asserts read them.
     */
    private val service = AggregateMetricsService(arrayListOf(first, second), CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun anEventReachesEveryProvider() {
        service.track(WidgetEventAnalytics(EventName("widget/tap"), mapOf(EventParameter("item_id") to "42")))

        assertEquals(listOf("widget/tap [item_id=42]"), first.calls)
        assertEquals(listOf("widget/tap [item_id=42]"), second.calls)
    }

    @Test
    fun foregroundAndBackgroundReachEveryProvider() {
        service.onForeground(null)
        service.onBackground(null)

        assertEquals(listOf("foreground", "background"), first.calls)
        assertEquals(listOf("foreground", "background"), second.calls)
    }

    @Test
    fun aTitleFallsBackToTheDefaultProvidersTitle() {
        val name = EventName("screen_view")
        val firebase = Provider("firebase")
        // With no title set for a provider, the name itself is returned; a title set for one
        // provider leaves other providers on the name, and a null name gives null.
        assertEquals("screen_view", name.titleFor(firebase))

        name.setTitleFor(firebase, "page_view")
        assertEquals("page_view", name.titleFor(firebase))
        assertEquals("screen_view", name.titleFor(Provider("other")))
        assertNull(EventName(null).titleFor(firebase))
    }
}

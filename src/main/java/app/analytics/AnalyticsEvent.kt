package app.analytics

import app.injection.ScreenKey
import app.tracking.AnalyticsProvider

/**
 * A view of the screen [screen] (its name and class), tracked as "screen_view" with the screen's
 * name and class and the further [parameters].
 */
class AnalyticsEvent(
    val screen: ScreenKey,
    val parameters: Map<EventParameter, String>,
) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) = provider.logEvent(
        EventName("screen_view"),
        mapOf(EventParameter("screen_name") to screen.name, EventParameter("screen_class") to screen.klass) + parameters,
    )
}

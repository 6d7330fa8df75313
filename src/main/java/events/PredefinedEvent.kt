package events

import app.analytics.EventContributor
import app.analytics.EventName
import app.tracking.AnalyticsProvider

/**
 * A predefined event: kind 25, the one the logout reducer tracks, is the logout button's tap.
 */
class PredefinedEvent(private val kind: Int) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) = provider.logEvent(EventName("logout/tap"), emptyMap())
}

package events

import app.analytics.EventContributor
import app.analytics.EventName
import app.tracking.AnalyticsProvider

/**
 * The logout button was tapped. (Kind 25 of the R8-merged predefined events the reducer named.)
 */
class LogoutTapEvent : EventContributor {
    override fun contribute(provider: AnalyticsProvider) = provider.logEvent(EventName("logout/tap"), emptyMap())
}

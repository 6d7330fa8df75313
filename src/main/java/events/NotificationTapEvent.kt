package events

import app.analytics.EventContributor
import app.tracking.AnalyticsProvider

/**
 * The user opened the app from the notification [notificationId].
 */
class NotificationTapEvent(val notificationId: String) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) = Unit
}

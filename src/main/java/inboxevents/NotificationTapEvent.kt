package inboxevents

import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.tracking.AnalyticsProvider

/** A tap on an inbox notification, logged as `inbox/item_tap` with the notification's analytics. */
class NotificationTapEvent(private val itemName: String, private val itemId: String) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) = provider.logEvent(
        EventName("inbox/item_tap"),
        mapOf(EventParameter("item_name") to itemName, EventParameter("item_id") to itemId),
    )
}

package app.tracking

import app.analytics.EventName
import app.analytics.EventParameter

/**
 * A destination of analytics events: it is told when the app comes to the foreground or goes to
 * the background, and takes each event by its name and parameters.
 */
interface AnalyticsProvider {
    fun onForeground()

    fun onBackground()

    fun logEvent(name: EventName, parameters: Map<EventParameter, String>)
}

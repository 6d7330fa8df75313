package analytics

import app.analytics.EventContributor
import app.locale.LocaleSettings
import tracking.track as trackEvent

/** An event tracked under a screen's key with its parameters. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

/** Hands [event] to the program's metrics. */
fun LocaleSettings.track(event: EventContributor) = trackEvent(event)

package app.tracking

import app.analytics.EventContributor
import app.locale.LocaleSettings
import tracking.track as trackEvent

/** Hands [event] to the program's metrics. */
fun LocaleSettings.track(event: EventContributor) = trackEvent(event)

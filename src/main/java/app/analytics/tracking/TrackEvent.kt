package app.analytics.tracking

import app.analytics.EventContributor
import app.locale.LocaleSettings
import tracking.track

/** Hands [event] to the metrics of [container]. */
fun trackEvent(container: LocaleSettings, event: EventContributor) = container.track(event)

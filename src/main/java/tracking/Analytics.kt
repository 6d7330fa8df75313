package tracking

import app.analytics.EventContributor
import app.locale.LocaleSettings

/** Hands events to the program's metrics. */
object Analytics {
    @JvmStatic
    fun track(settings: LocaleSettings, event: EventContributor) = settings.track(event)
}

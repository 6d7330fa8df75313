package tracking

import app.locale.LocaleSettings

/** The tracker of a service container's events, which the container's metrics receive. */
class EventTracker private constructor(@JvmField val settings: LocaleSettings) {
    companion object {
        @JvmStatic
        fun from(settings: LocaleSettings): EventTracker = EventTracker(settings)
    }
}

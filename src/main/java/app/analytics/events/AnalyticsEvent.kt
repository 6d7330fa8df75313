package app.analytics.events

/** A screen view event, under the name the detail screens give it. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

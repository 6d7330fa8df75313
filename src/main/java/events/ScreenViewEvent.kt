package events

/**
 * The built [app.analytics.AnalyticsEvent], under the name that InboxFragment and
 * WidgetCollectionFragment give it.
 */
typealias ScreenViewEvent = app.analytics.AnalyticsEvent

package analytics

/** The built [app.injection.ScreenKey], under the name that WidgetCollectionFragment gives it. */
typealias AnalyticsScreen = app.injection.ScreenKey

package screens

/**
 * The built [app.injection.ScreenKey], under the name that InboxFragment and
 * StartCameraPreviewCoroutine give it.
 */
typealias AnalyticsScreen = app.injection.ScreenKey

package events

/**
 * The built [app.notification2.NotificationTapEventRegistrar], under the name that
 * MainActivityBase gives it.
 */
typealias NotificationTapEvent = app.notification2.NotificationTapEventRegistrar

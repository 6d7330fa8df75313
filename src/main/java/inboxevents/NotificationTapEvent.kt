package inboxevents

/** The built [app.inbox.ItemTapEvent], under the name that InboxFragment gives it. */
typealias NotificationTapEvent = app.inbox.ItemTapEvent

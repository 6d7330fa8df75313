package toolbar

/** The built [app.toolbar.NavigationBinding], under the name that InboxFragment gives it. */
typealias InfoBarController = app.toolbar.NavigationBinding

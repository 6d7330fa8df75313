package redirection

/**
 * The built [app.navigation.RedirectionHashProvider], under the name that InboxFragment gives it.
 */
typealias HasToolbarController = app.navigation.RedirectionHashProvider

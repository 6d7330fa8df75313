package app.navigation

/**
 * The built [app.navigation.RedirectionHashProvider], under the name that FullScreenMediaFragment
 * gives it.
 */
typealias RedirectionHashable = app.navigation.RedirectionHashProvider

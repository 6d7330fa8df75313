package redirection

/**
 * The built [app.navigation.RedirectionHashProvider], under the name that BaseListFragment gives
 * it.
 */
typealias RedirectionProvider = app.navigation.RedirectionHashProvider

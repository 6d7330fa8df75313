package app.navigation

/**
 * The built [app.localstorage.RegistrationStorage], under the name that
 * DelayedElvetixCheckInCommand and ElvetixCheckInViewModel give it.
 */
typealias NavigationUtils = app.localstorage.RegistrationStorage

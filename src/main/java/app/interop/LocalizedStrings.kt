package app.interop

/**
 * The built [app.localization.Localization], under the name that PerformersListFragment gives it.
 */
typealias LocalizedStrings = app.localization.Localization

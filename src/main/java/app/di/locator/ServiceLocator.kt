package app.di.locator

import app.locale.LocaleSettings

/**
 * Global access to the program's container, set once when the application starts.
 */
object ServiceLocator {
    @JvmStatic
    lateinit var container: LocaleSettings
}

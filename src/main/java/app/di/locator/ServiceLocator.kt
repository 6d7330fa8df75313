package app.di.locator

import app.di.container.DefaultContainer

/**
 * Global access to the program's container, set once when the application starts.
 */
object ServiceLocator {
    @JvmStatic
    lateinit var container: DefaultContainer

    @JvmStatic
    fun container(): DefaultContainer = container
}

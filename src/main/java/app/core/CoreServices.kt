package app.core

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.locale.LocaleSettings

/** The program's container, under the name the screens reach it by; the one [ServiceLocator] holds. */
object CoreServices {
    @JvmStatic
    fun container(): DefaultContainer = ServiceLocator.container

    /** The same container, as the composition locals' defaults reach it. */
    @JvmStatic
    fun get(): LocaleSettings = ServiceLocator.container
}

/** The program's container. */
fun coreServices(): DefaultContainer = ServiceLocator.container

package core

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.locale.LocaleSettings

/** The program's container, under the name the theme's colours reach it by; the one [ServiceLocator] holds. */
object CoreServices {
    @JvmStatic
    fun current(): LocaleSettings = ServiceLocator.container

    /** The same container, as the module bindings reach it. */
    @JvmStatic
    fun localeSettings(): LocaleSettings = ServiceLocator.container

    /** The same container, as the adapters' colours reach it. */
    @JvmStatic
    fun getLocaleSettings(): LocaleSettings = ServiceLocator.container

    /** The same container, as the screens and conditions reach it. */
    @JvmStatic
    fun container(): DefaultContainer = ServiceLocator.container

    /** The same container, as the tab bar's tracker reaches it. */
    @JvmStatic
    fun getContainer(): DefaultContainer = ServiceLocator.container
}

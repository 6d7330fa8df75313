package app.core

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.locale.LocaleSettings

/**
 * The program's container, under the name the screens reach it by; the one [ServiceLocator] holds.
 * An instance is the core services' singleton, which the binding definitions build (kind 1) as they
 * launch the core services' startup job.
 */
class CoreServices(val kind: Int) {
    companion object {
        @JvmStatic
        fun container(): DefaultContainer = ServiceLocator.container

        /** The same container, as the composition locals' defaults reach it. */
        @JvmStatic
        fun get(): LocaleSettings = ServiceLocator.container

        /** The same container, under the name the binding definitions call it by. */
        @JvmStatic
        fun j(): LocaleSettings = ServiceLocator.container
    }
}

/** The program's container. */
fun coreServices(): DefaultContainer = ServiceLocator.container

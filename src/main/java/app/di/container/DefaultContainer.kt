package app.di.container

import app.di.registry.BindingRegistry
import app.locale.LocaleManager
import app.log.CompositeLogger
import com.allevan.app.KibaApplication

/**
 * The program's container: the locale holder that answers binding lookups from the registry.
 */
class DefaultContainer(logger: CompositeLogger, registry: BindingRegistry, application: KibaApplication) :
    LocaleManager(logger, registry, application)

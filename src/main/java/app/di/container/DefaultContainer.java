package app.di.container;

import app.di.registry.BindingRegistry;
import app.log.CompositeLogger;
import com.allevan.app.KibaApplication;
import locator.ServiceRegistry;

/**
 * The program's container: the locale holder that answers binding lookups from the registry.
 */
public class DefaultContainer extends ServiceRegistry {
    public DefaultContainer(CompositeLogger logger, BindingRegistry registry, KibaApplication application) {
        super(logger, registry, application);
    }
}

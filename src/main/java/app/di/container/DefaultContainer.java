package app.di.container;

import app.di.registry.BindingRegistry;
import app.log.CompositeLogger;
import com.allevan.app.KibaApplication;
import container.DefaultDependencyContainer;

/**
 * The program's container: the locale holder that answers binding lookups from the registry.
 */
public class DefaultContainer extends DefaultDependencyContainer {
    public DefaultContainer(CompositeLogger logger, BindingRegistry registry, KibaApplication application) {
        super(logger, registry, application);
    }
}

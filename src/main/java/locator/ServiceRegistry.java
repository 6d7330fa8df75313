package locator;

import app.di.registry.BindingRegistry;
import app.locale.LocaleManager;
import app.log.CompositeLogger;
import com.allevan.app.KibaApplication;

/**
 * The program's container under the name the local storage's readers and writers give it: the
 * locale holder that answers binding lookups from the registry, with its logger. The container
 * the program makes is {@link app.di.container.DefaultContainer}.
 */
public abstract class ServiceRegistry extends LocaleManager implements ServiceLocator {
    protected ServiceRegistry(CompositeLogger logger, BindingRegistry registry, KibaApplication application) {
        super(logger, registry, application);
    }
}

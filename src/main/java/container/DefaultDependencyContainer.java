package container;

import app.di.registry.BindingRegistry;
import app.log.CompositeLogger;
import com.allevan.app.KibaApplication;
import locator.ServiceRegistry;

/**
 * The program's container under the name that the service binder's lookups cast it to; the
 * container the program makes is {@link app.di.container.DefaultContainer}.
 */
public abstract class DefaultDependencyContainer extends ServiceRegistry {
    protected DefaultDependencyContainer(CompositeLogger logger, BindingRegistry registry, KibaApplication application) {
        super(logger, registry, application);
    }

    /** A lookup given its arguments under the name the service binder gives them. */
    public final kotlin.Pair resolve(kotlin.reflect.KClass type, Object qualifier, bindings.BindingParams params) {
        return resolve(type, qualifier, app.di.binding.BindingParams.of(params));
    }
}

package resolution;

import app.di.resolver.BindingResolver;

/**
 * The resolver handed to a module once every module has registered, under the name the modules
 * give it: {@link BindingResolver}.
 */
public interface DependencyResolver extends BindingResolver {
}

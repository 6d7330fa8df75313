package ic;

import app.di.resolver.BindingResolver;

/**
 * The resolver handed to a module once every module has registered, under the name the inbox's
 * module gives it; {@link app.di.registry.BindingRegistry} is it.
 */
public interface c_2 extends BindingResolver {
}

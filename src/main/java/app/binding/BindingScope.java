package app.binding;

import app.di.resolver.BindingResolver;

/**
 * The resolver handed to the bindings' factories, under the name the agent's content version gives
 * it: a lookup by type and qualifier of {@link BindingResolver}.
 */
public interface BindingScope extends BindingResolver {
}

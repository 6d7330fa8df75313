package injection;

import app.di.resolver.BindingResolver;

/**
 * The resolver handed to the bindings' factories, under the name the merged provider and activity
 * binding factories give it: a lookup by type and qualifier of {@link BindingResolver}.
 */
public interface BindingScope extends BindingResolver {
}

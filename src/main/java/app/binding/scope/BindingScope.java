package app.binding.scope;

import app.di.resolver.BindingResolver;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * The resolver handed to the binding definitions, under the name they give it: {@link #c} is a
 * lookup of {@link BindingResolver}, given its arguments under their name there.
 */
public interface BindingScope extends BindingResolver {
    default Pair c(KClass type, Object qualifier, app.binding.registry.BindingParams params) {
        return resolve(type, qualifier, app.di.binding.BindingParams.of(params));
    }
}

package app.scope;

import app.di.resolver.BindingResolver;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * The resolver handed to the onboarding's binding factories, under the name they give it: a lookup
 * of {@link BindingResolver}, given its arguments under their name there.
 */
public interface BindingScope extends BindingResolver {
    default Pair resolve(KClass type, Object qualifier, app.binding.BindingParams params) {
        return resolve(type, qualifier, app.di.binding.BindingParams.of(params));
    }
}

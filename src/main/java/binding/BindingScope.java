package binding;

import app.di.resolver.BindingResolver;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * The resolver handed to the counters' binding factory, under the name that factory gives it: a
 * lookup of {@link BindingResolver}, given its arguments under their name there.
 */
public interface BindingScope extends BindingResolver {
    default Pair resolve(KClass type, Object qualifier, parameters.BindingParams params) {
        return resolve(type, qualifier, app.di.binding.BindingParams.of(params));
    }
}

package scopes;

import app.di.binding.Binding;
import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * The resolver handed to the bindings' factories, under the name the modules give it: a lookup
 * by type and qualifier of {@link BindingResolver}, given its arguments under their name there.
 */
public interface BindingScope extends BindingResolver {
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Pair<Binding, Object> with(KClass type, Object qualifier, bindings.BindingParams params) {
        return resolveBinding(type, qualifier, BindingParams.of(params));
    }

    default Pair resolve(KClass type, Object qualifier, bindings.BindingParams params) {
        return resolve(type, qualifier, BindingParams.of(params));
    }
}

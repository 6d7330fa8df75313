package ic;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * The resolver handed to a module once every module has registered, and to a binding's factory,
 * under the name the inbox's module and the service binder give it; {@link
 * app.di.registry.BindingRegistry} is it. {@link #c} is its lookup.
 */
public interface c_2 extends BindingResolver {
    default Pair c(KClass type, Object qualifier, gc.a_2 params) {
        return resolve(type, qualifier, params instanceof BindingParams ? (BindingParams) params : new BindingParams(params.values));
    }
}

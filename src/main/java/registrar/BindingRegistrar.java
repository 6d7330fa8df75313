package registrar;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import registration.BindingType;

/**
 * Takes a module's bindings under the name the text styles' module gives it; each is registered
 * in {@link app.di.binding.BindingRegistrar} with its lifetime.
 */
public interface BindingRegistrar extends app.di.binding.BindingRegistrar {
    default void bind(KClass<?> type, BindingType kind, Object qualifier, Function2<?, ?, ?> factory) {
        register(type, kind.lifetime, qualifier, factory);
    }
}

package registration;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Takes a module's bindings with the lifetimes the modules name; each is registered in
 * {@link app.di.binding.BindingRegistrar}.
 */
public interface BindingRegistrar extends app.di.binding.BindingRegistrar {
    default void register(KClass<?> type, BindingType kind, Object qualifier, Function2<?, ?, ?> factory) {
        register(type, kind.lifetime, qualifier, factory);
    }

    default void register(KClass<?> type, BindingKind kind, Object qualifier, Function2<?, ?, ?> factory) {
        register(type, kind.lifetime, qualifier, factory);
    }
}

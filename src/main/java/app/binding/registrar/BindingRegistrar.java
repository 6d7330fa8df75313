package app.binding.registrar;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Takes a module's bindings under the names the commands module gives them: {@link #a} registers
 * one in {@link app.di.binding.BindingRegistrar}.
 */
public interface BindingRegistrar extends app.di.binding.BindingRegistrar {
    default void a(KClass<?> type, BindingKind kind, Object qualifier, Function2<?, ?, ?> factory) {
        register(type, kind.lifetime, qualifier, factory);
    }
}

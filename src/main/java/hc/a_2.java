package hc;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import registration.BindingType;

/**
 * Takes a module's bindings under the name the inbox's module gives it: {@link #a} registers one in
 * {@link app.di.binding.BindingRegistrar} with its lifetime.
 */
public interface a_2 extends app.di.binding.BindingRegistrar {
    default void a(KClass<?> type, BindingType kind, Object qualifier, Function2<?, ?, ?> factory) {
        register(type, kind.lifetime, qualifier, factory);
    }
}

package app.injection;

import kotlin.jvm.functions.Function1;

import Tc.m_2;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Predicate over binding keys that compares each key's class with the stored class.
 */
public final class KeyTypeMatcher implements Function1 {

    public final kotlin.reflect.KClass klass;

    public KeyTypeMatcher(kotlin.reflect.KClass kClass) {
        this.klass = kClass;
    }

    // Matches binding keys whose class is the given class or related to it by subclassing.
    @Override
    public final Object invoke(Object obj) {
        app.di.binding.Binding it = (app.di.binding.Binding) obj;
        m_2.e(it, "key");
        kotlin.reflect.KClass kClass = it.getType();
        kotlin.reflect.KClass other = this.klass;
        // The result is boxed. Equal classes match even when the first check rejects them.
        return Boolean.valueOf(JvmClassMappingKt.getJavaClass(other).isAssignableFrom(JvmClassMappingKt.getJavaClass(kClass)) || m_2.a(kClass, other));
    }
}

/*
 * Singleton Kotlin function that returns its argument unchanged, after passing it to m_2.e under
 * the name it.
 */
package app.bindings;

import kotlin.jvm.functions.Function1;

import Tc.m_2;

public final class IdentityFunction implements Function1<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public final Object invoke(Object obj) {
        Object it = obj;
        m_2.e(it, "it");
        return it;
    }
}

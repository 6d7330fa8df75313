package app.bindings;

import Sc.l_2;

import Tc.m_2;

/**
 * Returns its argument as is, for use where a mapping function is required.
 */
public final class IdentityFunction implements l_2<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public final Object f(Object obj) {
        Object it = obj;
        m_2.e(it, "it");
        return it;
    }
}

package app.injection;

import Sc.l_2;

import Tc.m_2;

/**
 * Predicate over binding keys that compares each key's class with the stored class.
 */
public final class KeyTypeMatcher implements l_2 {

    public final ad.c_2 klass;

    public KeyTypeMatcher(ad.c_2 kClass) {
        this.klass = kClass;
    }

    // Matches binding keys whose class is the given class or related to it by subclassing.
    @Override
    public final Object f(Object obj) {
        hc.c_2 it = (hc.c_2) obj;
        m_2.e(it, "key");
        ad.c_2 kClass = it.a;
        ad.c_2 other = this.klass;
        // The result is boxed. Equal classes match even when the first check rejects them.
        return Boolean.valueOf(bd.c_2.a(kClass, other) || m_2.a(kClass, other));
    }
}

/*
 * Singleton function from a module to a type: it looks up a descriptor for `d_2.b` in
 * `module.r().j(o_2.a_2.t)` and returns that descriptor's type.
 */
package td;

import Zd.B_2;

import gd.o_2;

import jd.C_2;
import jd.e0_2;

public final class e_2 implements Sc.l_2 {
    public static final e_2 r = new e_2();

    @Override
    public final Object f(Object o) {
        C_2 module = (C_2) o;
        Object marker = f_2.a;
        Tc.m_2.e(module, "module");
        e0_2 descriptor = H.k_2.g(d_2.b, module.r().j(o_2.a_2.t));
        // A missing descriptor and a null type both lead to the fallback below.
        B_2 type = descriptor != null ? descriptor.a() : null;
        // Falls back to the unmapped annotation target type
        return type == null ? be.l_2.c(be.k_2.UNMAPPED_ANNOTATION_TARGET_TYPE) : type;
    }
}

/*
 * Holds a qualified name `a`, an optional source annotation and a type. The type is computed by
 * `b_2` as the default type of the class resolved for `a`. The constructor needs `context.a` to be
 * a `vd.c_2` components object: its storage manager owns the lazy value `c`, and its `j` maps the
 * annotation to `b`. Subclasses such as `h_2` override `b()` to supply their own arguments.
 */
package td;

import Gc.C_2;
import Gc.z_2;

import Tc.H_2;
import Tc.y_2;

import Zd.B_2;
import Zd.J_2;

import java.util.Map;

import jd.U_2;

public class c_2 implements ud.g_2 {
    public static final ad.k_2<Object>[] f;
    public final Id.c_2 a;
    public final U_2 b;
    public final Yd.j_2 c;
    public final zd.b_2 d;
    public final boolean e;

    static {
        y_2 typeProperty = new y_2(c_2.class, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;", 0);
        f = new ad.k_2[]{H_2.a.g(typeProperty)};
    }

    public c_2(R4.b_2 context, zd.a_2 annotation, Id.c_2 fqName) {
        Tc.m_2.e(context, "c");
        Tc.m_2.e(fqName, "fqName");
        a = fqName;
        vd.c_2 components = (vd.c_2) context.a;
        // Without an annotation, `b` falls back to the shared `U_2.j` value.
        b = annotation != null ? components.j.a(annotation) : U_2.j;
        Yd.d_2 storageManager = components.a;
        b_2 typeComputation = new b_2(context, this);
        storageManager.getClass();
        // The type is computed lazily on first access
        c = new Yd.d_2.h_2<>(storageManager, typeComputation, 0);
        d = annotation != null ? (zd.b_2) z_2.U(annotation.c()) : null;
        e = false;
    }

    @Override
    public final B_2 a() {
        ad.k_2<Object> property = f[0];
        // `f[0]` describes the type property, and `Bd.m_2.l` reads `c` through it, so `b_2` runs
        // only on the first call.
        return (J_2) Bd.m_2.l(c, property);
    }

    @Override
    public Map<Id.f_2, Nd.g_2<?>> b() {
        return C_2.r;
    }

    @Override
    public final boolean c() {
        return e;
    }

    @Override
    public final Id.c_2 e() {
        return a;
    }

    @Override
    public final U_2 j() {
        return b;
    }
}

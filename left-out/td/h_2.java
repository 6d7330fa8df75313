/*
 * Specializes `c_2` for the name `o_2.a_2.m` and adds a second lazy value, `g`, which `g_2` fills
 * with the argument map. `b()` reads `g` through property `h[0]`, so the map is built on the first
 * call and then kept by the storage manager.
 */
package td;

import Tc.H_2;
import Tc.y_2;

import gd.o_2;

import java.util.Map;

public final class h_2 extends c_2 {
    public static final ad.k_2<Object>[] h;
    public final Yd.j_2 g;

    static {
        y_2 argumentsProperty = new y_2(h_2.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0);
        h = new ad.k_2[]{H_2.a.g(argumentsProperty)};
    }

    public h_2(zd.a_2 annotation, R4.b_2 context) {
        // The super constructor runs first, so the type and source for the annotation are set up
        // before `g` exists.
        super(context, annotation, o_2.a_2.m);
        Tc.m_2.e(context, "c");
        Yd.d_2 storageManager = ((vd.c_2) context.a).a;
        g_2 argumentsComputation = g_2.r;
        storageManager.getClass();
        g = new Yd.d_2.h_2<>(storageManager, argumentsComputation, 0);
    }

    @Override
    public final Map<Id.f_2, Nd.g_2<?>> b() {
        ad.k_2<Object> property = h[0];
        return (Map) Bd.m_2.l(g, property);
    }
}

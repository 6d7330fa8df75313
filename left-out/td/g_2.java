/*
 * Singleton supplier that builds, with `J_2.B`, the argument map for `h_2` from one pair: `d_2.a`
 * mapped to the message "Deprecated in Java".
 */
package td;

import Gc.J_2;

import Nd.x_2;

public final class g_2 implements Sc.a_2 {
    public static final g_2 r = new g_2();

    @Override
    public final Object a() {
        ad.k_2<Object>[] properties = h_2.h;
        Id.f_2 name = d_2.a;
        x_2 message = new x_2("Deprecated in Java");
        return J_2.B(new Fc.m_2<>(name, message));
    }
}

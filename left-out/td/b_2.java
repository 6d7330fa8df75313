package td;

import Zd.J_2;

/**
 * Builds the type held in c_2.c from the class found for c_2's name s.a.
 */
public final class b_2 implements Sc.a_2 {
    public final R4.b_2 r;
    public final c_2 s;

    public b_2(R4.b_2 r, c_2 s) {
        this.r = r;
        this.s = s;
    }

    @Override
    public final Object a() {
        // Default type of the class named by the descriptor
        J_2 defaultType = ((vd.c_2) r.a).o.u.j(s.a).x();
        Tc.m_2.d(defaultType, "getDefaultType(...)");
        return defaultType;
    }
}

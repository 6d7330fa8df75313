/*
 * Provides two lazily computed values chosen by kind: a Dependency instance obtained through a
 * captured container, or a deserialized Nd.g_2 for a member's return type. The constructor takes
 * kind as its last parameter, and each branch reads owner, type and args under different casts.
 */
package app.ui;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import Vd.F_2;
import Vd.I_2;

import Xd.x_2;

import Zd.B_2;

import java.util.Arrays;

import Sc.a_2;

import dependencies.Dependency;

public final class ProviderSupplier implements a_2 {
    public final int kind;
    public final Object owner;
    public final Object type;
    public final Object args;

    public ProviderSupplier(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.type = obj2;
        this.args = obj3;
    }

    @Override // Sc.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                ad.c_2 kClass = H_2.a.b(Dependency.class);
                Object[] copyOf = Arrays.copyOf((Object[]) this.args, 0);
                gc.a_2 params = new gc.a_2(copyOf);
                return E0.m_2.h(((ec.a_2) this.owner).c(kClass, (D_2) this.type, params));
            default:
                F_2 resolver = (F_2) this.owner;
                // The resolved value is derived from the resolver's own nested state. It is then
                // handed, together with the captured source and the member's return type, to the
                // deserializer.
                I_2 resolved = resolver.a(resolver.a.c);
                m_2.b(resolved);
                Vd.e_2 deserializer = resolver.a.a.e;
                x_2 member = (x_2) this.args;
                B_2 returnType = member.z();
                Dd.m_2 source = (Dd.m_2) this.type;
                m_2.d(returnType, "getReturnType(...)");
                return (Nd.g_2) deserializer.c(resolved, source, returnType);
        }
    }
}

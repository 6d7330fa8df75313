package app.ui3;

import E0.B_2;
import E0.y_2;

/**
 * Semantics lambda whose only effect is the y_2.c call on its receiver.
 */
public final class SemanticsFunction implements Sc.l_2 {
    @Override
    public final Object f(Object obj) {
        B_2 receiver = (B_2) obj;
        Tc.m_2.e(receiver, "$this$semantics");
        y_2.c(receiver);
        return Fc.D_2.a;
    }

}

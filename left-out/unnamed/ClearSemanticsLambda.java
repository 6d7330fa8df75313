package unnamed;

import E0.B_2;
import E0.y_2;

import Fc.D_2;

import Tc.m_2;

/**
 * Used by ImageCard when a card has neither a tap action nor a description.
 */
public final class ClearSemanticsLambda implements Sc.l_2 {
    @Override // Sc.l_2
    public final Object f(Object obj) {
        B_2 semanticsPropertyReceiver = (B_2) obj;
        m_2.e(semanticsPropertyReceiver, "$this$semantics");
        y_2.c(semanticsPropertyReceiver);
        return D_2.a;
    }
}

package unnamed;

import Fc.D_2;

import Tc.m_2;

/**
 * Adapts a no-argument action to a one-argument callback.
 */
public final class ActionInvoker implements Sc.l_2 {
    public final int kind;
    public final Sc.a_2 action;

    public ActionInvoker(Sc.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        // Kind 0 requires an Offset argument and ignores the action's result. Other kinds return
        // it.
        switch(kind) {
            case 0:
                androidx.compose.ui.geometry.Offset event = (androidx.compose.ui.geometry.Offset) obj;
                this.action.a();
                return D_2.a;
            default:
                m_2.e(obj, "it");
                return action.a();
        }
    }
}

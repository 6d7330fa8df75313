/*
 * Callback whose kind 0 ignores a MotionEvent; GestureTouchListener uses it as its long-press
 * handler. Any other kind casts its argument to a SemanticsPropertyReceiver and passes it to
 * y_2.c.
 */
package app.ui3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import E0.y_2;

import android.view.MotionEvent;

public final class SemanticsClickLambda implements Sc.l_2 {
    public final int kind;

    public SemanticsClickLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                Tc.m_2.e((MotionEvent) obj, "it");
                return Fc.D_2.a;
            default:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Tc.m_2.e(receiver, "$this$semantics");
                y_2.c(receiver);
                return Fc.D_2.a;
        }
    }

}

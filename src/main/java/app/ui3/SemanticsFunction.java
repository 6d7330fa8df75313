/*
 * Casts its argument to a SemanticsPropertyReceiver and passes it to y_2.c, the same step taken by
 * the non-zero kinds of SemanticsClickLambda.
 */
package app.ui3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import E0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        Tc.m_2.e(receiver, "$this$semantics");
        y_2.c(receiver);
        return Unit.INSTANCE;
    }

}

/*
 * Semantics block that passes its receiver to `y_2.c` and returns Unit. `ImageCard` uses it for a
 * card that has neither a click action nor a label.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import E0.y_2;

import kotlin.Unit;

import Tc.m_2;

public final class ClearSemanticsLambda implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        m_2.e(semanticsPropertyReceiver, "$this$semantics");
        y_2.c(semanticsPropertyReceiver);
        return Unit.INSTANCE;
    }
}

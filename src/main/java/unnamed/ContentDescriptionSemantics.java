package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import E0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics whose content description is the given label (kind 0 of the merged SemanticsLambda).
 */
public final class ContentDescriptionSemantics implements Function1 {
    public final Object payload;

    public ContentDescriptionSemantics(Object label) {
        this.payload = label;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        String str = (String) payload;
        // A null label becomes "" so the property is always set.
        if (str == null) {
            str = "";
        }
        y_2.d(semanticsPropertyReceiver, str);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics that add no property (kind 0 of the merged ProjectLabelMapper); merged into a labelled
 * card, it keeps the card's children together.
 */
public final class EmptySemantics implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

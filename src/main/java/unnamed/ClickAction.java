package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A card's click: runs the card's tap action.
 */
public final class ClickAction implements Function0 {
    public final Function0 onTap;

    public ClickAction(Function0 onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke() {
        onTap.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Turns a tap on one card item into a call of the shared link-tap callback, passing the item's
 * onTap and analytics fields as its two arguments.
 */
package app.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CardCollectionLinkTapHandler implements Function0 {
    public final Function2 onLinkTap;
    public final CardItemState state;

    public CardCollectionLinkTapHandler(Function2 onLinkTap, CardItemState state) {
        this.onLinkTap = onLinkTap;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.onLinkTap.invoke(this.state.onTap, this.state.analytics);

        return Unit.INSTANCE;
    }
}

/*
 * Runs CardItem again for one captured item state and link-tap callback when it is invoked with a
 * Composer.
 */
package app.card;

import app.data.Composer;
import app.data.RecomposeScopeImplKt;

import functions.Function2;

import lang.Unit;

public final class CardCollectionWidgetRenderer implements Function2 {
    public final CardItemState state;
    public final Function2 onLinkTap;

    public CardCollectionWidgetRenderer(CardItemState state, Function2 onLinkTap, int changed) {
        this.state = state;
        this.onLinkTap = onLinkTap;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // The constructor's changed argument is not stored, so the flags come from the constant 1
        // alone rather than from a captured value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        CardCollectionWidgetKt.CardItem(this.state, this.onLinkTap,

        (Composer) composer, changedFlags);

        return Unit.INSTANCE;
    }
}

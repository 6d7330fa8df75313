/*
 * Holds a collection state, a link-tap callback, a modifier and change flags so that
 * CardCollection can be run again with a Composer supplied at call time. Each invoke passes the
 * same captured values and recomputes the flags from changed with bit 1 set.
 */
package app.card;

import app.data.Composer;
import app.data.RecomposeScopeImplKt;

import functions.Function2;

import lang.Unit;

import ui.Modifier;

public final class CardCollectionWidgetLambda implements Function2 {
    public final CardCollectionState state;
    public final Function2 onLinkTap;

    public final Modifier modifier;
    public final int changed;

    public CardCollectionWidgetLambda(CardCollectionState state, Function2 onLinkTap, Modifier modifier, int changed) {
        this.state = state;
        this.onLinkTap = onLinkTap;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object i) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        CardCollectionWidgetKt.CardCollection(this.state, this.onLinkTap, this.modifier,

        (Composer) object, changedFlags);


        return Unit.INSTANCE;
    }
}

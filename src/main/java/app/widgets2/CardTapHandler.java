/*
 * Click callback for a card view that forwards its bound card item to the adapter's item click
 * listener and returns Unit. The clicked view itself is only null-checked.
 */
package app.widgets2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardTapHandler implements Function1 {
    public final PerformersAdapter adapter;
    public final HomeListItem.CardItem item;

    public CardTapHandler(PerformersAdapter performersAdapter, HomeListItem.CardItem cardItem) {
        this.adapter = performersAdapter;
        this.item = cardItem;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.adapter.itemClickListener.invoke(this.item);
        return Unit.INSTANCE;
    }
}

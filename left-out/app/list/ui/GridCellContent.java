/*
 * Renders one ListItem as a grid cell by calling the stored content with the item and a modifier
 * that adds vertical padding from the stored pair, passing zero flags to content.
 */
package app.list.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.list.favorites.ListEntry;

public final class GridCellContent implements Function3 {

    public final V.a_2 content;
    public final ListEntry.ListItem item;
    public final Pair<Integer, Integer> padding;

    public GridCellContent(V.a_2 content, ListEntry.ListItem item, Pair padding) {
        this.content = content;
        this.item = item;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.v_2 itemScope = (B.v_2) obj;
        N.l_2 composer = (N.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips when flags & 17 equal 16 and composer.q() holds: composer.t() runs and content is
        // not called. For example, flags 16 or 18 may skip, while flags 0 or 17 always render.
        if ((intValue & 17) == 16 && composer.q()) {
            composer.t();
        } else {
            Pair<Integer, Integer> padding = this.padding;
            // Vertical padding only: top from the first value, bottom from the second
            Z.f_2 modifier = androidx.compose.foundation.layout.c_2.g(Z.f_2.a_2.r, 0f, ((Number) padding.getFirst()).intValue(), 0f, ((Number) padding.getSecond()).intValue(), 5);
            this.content.invoke(this.item, modifier, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Renders a widget entry in the grid, with vertical padding from the stored pair and horizontal
 * padding from HorizontalPaddingLayout. When the composer's z0_2.a_6 value reads true,
 * PreviewPlaceholder.show draws the pair's two values instead.
 */
package app.list.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.list.favorites.ListEntry;
import listpreview.PreviewPlaceholder;

import z0.z0_2;

public final class PaddedItemContent implements Function3 {

    public final Pair<Integer, Integer> padding;
    public final ListEntry.WidgetItem widgetItem;
    public final int horizontalPadding;

    public PaddedItemContent(Pair padding, ListEntry.WidgetItem widgetItem, int horizontalPadding) {
        this.padding = padding;
        this.widgetItem = widgetItem;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.v_2 itemScope = (B.v_2) obj;
        N.l_2 composer = (N.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Same skip test as the other item lambdas: the flags masked with 17 equal 16 and
        // composer.q() is true.
        if ((intValue & 17) == 16 && composer.q()) {
            composer.t();
        } else if (((Boolean) composer.z(z0_2.a_6)).booleanValue()) {
            // Inspection mode shows a placeholder instead of the widget
            composer.I(-402110813);
            PreviewPlaceholder.show((Integer) this.padding.getFirst(), (Integer) this.padding.getSecond(), composer, 0);
            composer.B();
        } else {
            composer.I(-401966756);
            // The HorizontalPaddingLayout layout modifier is applied first. Then c_2.g adds top
            // padding from the pair's first value and bottom padding from its second, with 5 as
            // the last argument, as in GridCellContent.
            this.widgetItem.widget.content.invoke(androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.layout.a_2.a(new HorizontalPaddingLayout((float) this.horizontalPadding)), 0.0f, ((Number) this.padding.getFirst()).intValue(), 0.0f, ((Number) this.padding.getSecond()).intValue(), 5), composer, 0);
            composer.B();
        }
        return Unit.INSTANCE;
    }
}

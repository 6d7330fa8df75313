/*
 * Computes the spacing Rect that a header decoration applies around RecyclerView items.
 * WidgetCollectionHeaderView and AbstractWidgetView items get top and bottom values, and left and
 * right are always 0. A fixed margin given to the constructor wins; otherwise the value is derived
 * from the item. For headers, the bottom comes from the following item's vertical margin, which
 * getNextHeaderRect reads from a newly created view holder. Views of any other type, and positions
 * with no laid-out view, get null.
 */
package app.widget.core;

import app.ui3.AbstractHeaderDecoration;
import app.ui3.DpConverter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collect.Intrinsics;

import com.allevan.interfacekit.widgets.ui.header.WidgetCollectionHeaderView;

public final class WidgetSpacingDecoration extends AbstractHeaderDecoration {
    /**
     * A null margin means the computed value is used instead.
     */
    public final Integer topMargin;
    public final Integer bottomMargin;

    public WidgetSpacingDecoration(Integer topMargin, Integer bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override // app.ui3.AbstractHeaderDecoration
    public final Rect getHeaderRect(RecyclerView recycler, RecyclerView.Adapter<?> adapter, int position) {
        int bottom;
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        View view = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
        if (view instanceof WidgetCollectionHeaderView) {
            // Uses the following position's widget margin as the header's bottom; a following item
            // that is not an AbstractWidgetView gives 0.
            Rect nextHeaderRect = getNextHeaderRect(recycler, adapter, position + 1);
            if (nextHeaderRect != null) {
                bottom = nextHeaderRect.bottom;
            } else {
                bottom = 0;
            }
            // With rounded corners, a bottom of 0 becomes 16dp, while a positive value such as 24
            // is kept as 24.
            if (((WidgetCollectionHeaderView) view).getHasCornerRadius$interfacekit_release()) {
                Integer bottomValue = Integer.valueOf(bottom);
                Integer positiveBottom = bottom > 0 ? bottomValue : null;
                if (positiveBottom != null) {
                    bottom = positiveBottom.intValue();
                } else {
                    bottom = DpConverter.toPx(16);
                }
            }
            // A header's top defaults to 0, not to any widget margin.
            int top = 0;
            Integer topValue = this.topMargin;
            if (topValue != null) {
                top = topValue.intValue();
            }
            // A fixed bottomMargin replaces every computed value above, including the 16dp
            // fallback.
            Integer bottomValue = this.bottomMargin;
            if (bottomValue != null) {
                bottom = bottomValue.intValue();
            }
            return new Rect(0, top, 0, bottom);
        }
        if (view instanceof AbstractWidgetView) {
            int top;
            Integer topValue = this.topMargin;
            if (topValue != null) {
                top = topValue.intValue();
            } else {
                // Without a fixed margin, both the top and the bottom use the widget's own
                // getVerticalMargin.
                top = ((AbstractWidgetView) view).getVerticalMargin();
            }
            Integer bottomValue = this.bottomMargin;
            if (bottomValue != null) {
                bottom = bottomValue.intValue();
            } else {
                bottom = ((AbstractWidgetView) view).getVerticalMargin();
            }
            return new Rect(0, top, 0, bottom);
        }
        return null;
    }

    // Uses the margins of a freshly created view holder for the given position.
    @Override // app.ui3.AbstractHeaderDecoration
    public final Rect getNextHeaderRect(RecyclerView recycler, RecyclerView.Adapter<?> adapter, int position) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        // Each call builds a new, unbound view holder for the position's view type; only its
        // margin is read.
        View view = ((RecyclerView.Adapter) adapter).createViewHolder(recycler, adapter.getItemViewType(position)).itemView;
        AbstractWidgetView widgetView = view instanceof AbstractWidgetView ? (AbstractWidgetView) view : null;
        if (widgetView != null) {
            // The same margin is used for top and bottom, but getHeaderRect reads only `bottom`.
            return new Rect(0, widgetView.getVerticalMargin(), 0, widgetView.getVerticalMargin());
        }
        return null;
    }
}

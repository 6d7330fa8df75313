/*
 * Sets each item's offsets from a rectangle that subclasses look up by adapter position. The
 * rectangle's left and right become the side insets, swapped in right-to-left layout. Its top is
 * used as the top inset only for position 0. Its bottom is used for the last item; for earlier
 * items the bottom inset is the larger of that bottom and the next position's rectangle top.
 */
package app.ui3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHeaderDecoration extends RecyclerView.ItemDecoration {
    public abstract Rect getHeaderRect(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position);

    public abstract Rect getNextHeaderRect(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position);

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Tc.m_2.e(rect, "outRect");
        Tc.m_2.e(view, "view");
        Tc.m_2.e(recyclerView, "parent");
        Tc.m_2.e(state, "state");
        // Layout direction 1 is right-to-left.
        boolean rtl = view.getLayoutDirection() == 1;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        Rect currentHeaderBounds = getHeaderRect(recyclerView, adapter, itemPosition);
        if (currentHeaderBounds == null) {
            return;
        }
        // For example, a rectangle with left 8 and right 16 gives left 8 and right 16 in
        // left-to-right layout, but left 16 and right 8 in right-to-left layout.
        rect.right = rtl ? currentHeaderBounds.left : currentHeaderBounds.right;
        rect.left = rtl ? currentHeaderBounds.right : currentHeaderBounds.left;
        if (itemPosition == 0) {
            rect.top = currentHeaderBounds.top;
        }
        int currentHeaderBottom = currentHeaderBounds.bottom;
        if (itemPosition == adapter.getItemCount() - 1) {
            rect.bottom = currentHeaderBottom;
        } else if (itemPosition < adapter.getItemCount() - 1) {
            Rect nextHeaderBounds = getNextHeaderRect(recyclerView, adapter, itemPosition + 1);
            // Current bottom 12 with next top 20 gives 20. A missing next rectangle counts as 0,
            // so the current bottom is kept.
            rect.bottom = Math.max(nextHeaderBounds != null ? nextHeaderBounds.top : 0, currentHeaderBottom);
        }
    }

}

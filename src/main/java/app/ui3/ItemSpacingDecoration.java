/*
 * Adds a fixed gap on the start side of every item except the one at adapter position 0, and
 * zeroes the top and bottom offsets.
 */
package app.ui3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Tc.m_2.e(rect, "outRect");
        Tc.m_2.e(view, "view");
        Tc.m_2.e(recyclerView, "parent");
        Tc.m_2.e(state, "state");
        boolean rtl = view.getLayoutDirection() == 1;
        rect.top = 0;
        rect.bottom = 0;
        // For example, spacing 8 with three items adds 16 in all. A child with position -1 also
        // gets the gap, since only 0 is excluded.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            int space = this.spacing;
            if (rtl) {
                rect.right = space;
            } else {
                rect.left = space;
            }
        }        
    }

}

/*
 * Supplies AbstractHeaderDecoration with rectangles looked up in a map keyed by the adapter's view
 * type at the given position. Both lookups follow the same rule, so the next rectangle is the one
 * for the next position's type.
 */
package app.ui3;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public final class MapHeaderDecoration extends AbstractHeaderDecoration {
    public final Object rects;

    public MapHeaderDecoration(Map map) {
        this.rects = map;
    }

    @Override
    public final Rect getHeaderRect(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position) {
        Tc.m_2.e(recyclerView, "recycler");
        // A view type with no entry yields null, and the base class then leaves that item's
        // offsets as they were.
        return (Rect) ((Map) rects).get(adapter.getItemViewType(position));
    }

    @Override
    public final Rect getNextHeaderRect(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position) {
        Tc.m_2.e(recyclerView, "recycler");
        return (Rect) ((Map) rects).get(adapter.getItemViewType(position));
    }

}

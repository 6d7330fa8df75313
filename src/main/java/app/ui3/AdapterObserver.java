package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter data observer that drops the cached sticky header when the data set changes.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {

    public final StickyHeaderDecoration decoration;

    public AdapterObserver(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public final void onChanged() {
        // Clearing the cache makes StickyHeaderDecoration.e create and bind a new header on its
        // next draw.
        decoration.stickyHeader = null;
    }
}

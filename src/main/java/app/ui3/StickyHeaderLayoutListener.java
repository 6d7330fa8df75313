package app.ui3;

import android.view.View;

/**
 * Drops the sticky header's cached view when the list's layout changes, so the next draw measures
 * it again for the new size.
 */
public final class StickyHeaderLayoutListener implements View.OnLayoutChangeListener {

    public final StickyHeaderDecoration decoration;

    public StickyHeaderLayoutListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        decoration.stickyHeader = null;
    }
}

package widget.linkscollection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.ItemSpacingDecoration;

public final class LayoutChangeListener implements android.view.View.OnLayoutChangeListener {
    public final LinksCollectionWidget fragment;

    public LayoutChangeListener(LinksCollectionWidget fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes this run at most once per registration. If no child exists
        // yet, no spacing is added and there is no retry.
        view.removeOnLayoutChangeListener(this);
        LinksCollectionWidget widget = fragment;
        RecyclerView recyclerView = widget.getBinding().recyclerView;
        View childAt = recyclerView.getChildAt(0);
        // spacingApplied keeps the decoration from being added twice when the listener is
        // registered again.
        if (childAt != null && !widget.spacingApplied) {
            int margins = (int) recyclerView.getResources().getDimension(2131100491) * 2;
            int width = childAt.getWidth();
            // Leave 40% of an item's width free so the next item peeks in.
            int peekWidth = (int) (((double) width) * 0.4d);
            int recyclerWidth = recyclerView.getWidth();
            int paddingStart = recyclerView.getPaddingStart();
            int itemWithSpacing = width + margins;
            int availableWidth = (recyclerWidth - peekWidth) - paddingStart;
            // availableWidth / itemWithSpacing is how many whole items, with spacing, fit. The
            // leftover width is shared among them. For example, recyclerWidth 1000, padding 40,
            // width 200 and margins 20 give peekWidth 80, availableWidth 880, itemWithSpacing 220,
            // 4 items and spacing (1000 - 800 - 80 - 40) / 4 = 20. This requires at least one item
            // to fit, so no spacing is added when not even one does.
            if (availableWidth / itemWithSpacing >= 1) {
                recyclerView.addItemDecoration(new ItemSpacingDecoration((((recyclerWidth - (width * (availableWidth / itemWithSpacing))) - peekWidth) - paddingStart) / (availableWidth / itemWithSpacing)));
                widget.spacingApplied = true;
            }
        }
    }
}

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
            int dimension = (int) recyclerView.getResources().getDimension(2131100491) * 2;
            int width = childAt.getWidth();
            // Leave 40% of an item's width free so the next item peeks in.
            int i9 = (int) (((double) width) * 0.4d);
            int width2 = recyclerView.getWidth();
            int paddingStart = recyclerView.getPaddingStart();
            int i10 = width + dimension;
            int iD = (width2 - i9) - paddingStart;
            // iD / i10 is how many whole items, with spacing, fit. The leftover width is shared
            // among them. For example, width2 1000, padding 40, width 200 and dimension 20 give i9
            // 80, iD 880, i10 220, 4 items and spacing (1000 - 800 - 80 - 40) / 4 = 20. This
            // requires iD / i10 of at least 1, so no spacing is added when not even one item fits.
            if (iD / i10 >= 1) {
                recyclerView.addItemDecoration(new ItemSpacingDecoration((((width2 - (width * (iD / i10))) - i9) - paddingStart) / (iD / i10)));
                widget.spacingApplied = true;
            }
        }
    }
}

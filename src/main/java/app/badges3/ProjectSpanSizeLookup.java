package app.badges3;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ProjectSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BadgeCollectionFragment fragment;

    public ProjectSpanSizeLookup(BadgeCollectionFragment badgeCollectionFragment) {
        this.fragment = badgeCollectionFragment;
    }

    // Full rows of three take 2 of 6 spans; a last row of two takes 3, a single item 6.
    @Override
    public final int getSpanSize(int i) {
        int size = this.fragment.viewModel.items.size();
        int i3 = size % 3;
        int i2 = 3;
        if (size >= 3) {
            if (i3 == 0 || i <= size - 1 - i3) {
                return 2;
            }
            if (i3 != 1) {
                return i2;
            }
        }
        return 6;
    }
}

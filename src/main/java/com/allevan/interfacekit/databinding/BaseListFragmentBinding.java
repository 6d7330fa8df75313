/*
 * Wraps the inflated list screen layout and holds direct references to its views, looked up once
 * when the binding is made. inflate is the only way to build it: it inflates the layout with no
 * parent and hands the root to the private constructor, which fetches each child by ID. Callers
 * then reach the views through the public fields and give getRoot to the host as the screen's
 * view.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;

/**
 * The views of a list screen: its top bar, the filtering bar between its two dividers, the list
 * and the empty page.
 */
public final class BaseListFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final KibaToolbar toolbar;
    public final View topDivider;
    public final FilteringBar filteringBar;
    public final View bottomDivider;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;

    /**
     * requireViewById throws IllegalArgumentException when an ID is missing from the layout, so a
     * layout that drops any of these views fails here rather than later with a null field.
     */
    private BaseListFragmentBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.requireViewById(R.id.toolbar);
        this.topDivider = root.requireViewById(R.id.top_divider);
        this.filteringBar = root.requireViewById(R.id.filtering_bar);
        this.bottomDivider = root.requireViewById(R.id.bottom_divider);
        this.recyclerView = root.requireViewById(R.id.recycler_view);
        this.emptyLayout = root.requireViewById(R.id.empty_layout);
        this.emptyImage = root.requireViewById(R.id.empty_image);
        this.emptyTitle = root.requireViewById(R.id.empty_title);
        this.emptySubtitle = root.requireViewById(R.id.empty_subtitle);
    }

    public static BaseListFragmentBinding inflate(LayoutInflater inflater) {
        return new BaseListFragmentBinding((LinearLayout) inflater.inflate(R.layout.base_list_fragment, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

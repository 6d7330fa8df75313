/*
 * Holds the views of a filter option and returns the FilterOptionView, not the ConstraintLayout,
 * as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allevan.interfacekit.filtering.filteringbar.ui.views.FilterOptionView;

public final class FilterBinding implements androidx.viewbinding.ViewBinding {
    public final CheckedTextView check;
    public final AppCompatImageView badge;
    public final FilterOptionView filter;
    public final AppCompatImageView icon;
    public final ConstraintLayout root;

    /**
     * The two AppCompatImageView arguments are assigned by position, the first to icon and the
     * second to badge; swapping them at a call site would swap the views with no type error.
     */
    public FilterBinding(FilterOptionView filterOptionView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, CheckedTextView checkedTextView) {
        this.filter = filterOptionView;
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.badge = appCompatImageView2;
        this.check = checkedTextView;
    }

    @Override
    public final View getRoot() {
        // Although the ConstraintLayout is stored in root, getRoot returns filter, so the
        // outermost view is the FilterOptionView.
        return this.filter;
    }
}

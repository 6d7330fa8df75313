/*
 * Holds two RecyclerViews and returns the first as root, so the second is not reached through
 * getRoot and must be read from secondList.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPairBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public RecyclerPairBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.firstList;
    }
}

/*
 * Holds two views and returns the first as root, cast according to classId; the second is only
 * reachable through its field.
 */
package app.ui.binding;

import android.view.View;

import com.allevan.interfacekit.filtering.filteringbar.ui.views.FilteringBarView;
import com.allevan.interfacekit.ui.views.LeapButton;

public final class ViewPairBinding implements androidx.viewbinding.ViewBinding {
    public final int classId;
    public final View first;
    public final View second;

    public ViewPairBinding(View view, View view2, int i) {
        this.classId = i;
        this.first = view;
        this.second = view2;
    }

    @Override
    public final View getRoot() {
        // classId 0 expects first to be a FilteringBarView and any other value expects a
        // LeapButton; a view of the wrong type throws ClassCastException here.
        switch (this.classId) {
            case 0:
                return (FilteringBarView) this.first;
            default:
                return (LeapButton) this.first;
        }
    }
}

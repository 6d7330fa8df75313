/*
 * Pairs a LogoutView with a LinearLayout and returns the LogoutView, not the LinearLayout, as
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import logout.LogoutView;

public final class LinearBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout layout;
    public final LogoutView root;

    public LinearBinding(LogoutView logoutView, LinearLayout linearLayout) {
        this.root = logoutView;
        this.layout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

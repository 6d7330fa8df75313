/*
 * Inflates a layout into a given parent and binds the ComposeView found there, with the parent
 * itself serving as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView compose;
    public final ViewGroup rootView;

    public ComposeBinding(ViewGroup viewGroup, ComposeView composeView) {
        this.rootView = viewGroup;
        this.compose = composeView;
    }

    public static ComposeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails here at once, because the layout is attached to it and the
        // ComposeView is then looked up in it.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to viewGroup, so the lookup below
        // searches the parent rather than a detached view.
        layoutInflater.inflate(2131427374, viewGroup);
        ComposeView composeView = (ComposeView) B8.g_2.q(viewGroup, 2131230927);
        if (composeView != null) {
            return new ComposeBinding(viewGroup, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(2131230927)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

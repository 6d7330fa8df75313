/*
 * Inflates a navigation layout with no parent and binds its ComposeView, back button and close
 * button, throwing if any is missing. The lookups run in a fixed order and each success moves i on
 * to the next ID, so the thrown message names the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton;

public final class NavigationBinding implements androidx.viewbinding.ViewBinding {
    public final NavigateBackButton backButton;
    public final ComposeView compose;
    public final NavigateCloseButton closeButton;
    public final ConstraintLayout root;

    public NavigationBinding(ConstraintLayout constraintLayout, ComposeView composeView, NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton) {
        this.root = constraintLayout;
        this.compose = composeView;
        this.backButton = navigateBackButton;
        this.closeButton = navigateCloseButton;
    }

    public static NavigationBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false the inflated view stands alone, and the
        // caller must add getRoot to a view hierarchy.
        View inflate = layoutInflater.inflate(2131427373, null, false);
        // i starts at the ComposeView's ID; for example, if the ComposeView is found but the back
        // button is not, i has already moved to the back button's ID when the exception is built.
        int i = 2131230925;
        ComposeView composeView = (ComposeView) B8.g_2.q(inflate, 2131230925);
        if (composeView != null) {
            i = 2131231262;
            NavigateBackButton navigateBackButton = (NavigateBackButton) B8.g_2.q(inflate, 2131231262);
            if (navigateBackButton != null) {
                i = 2131231263;
                NavigateCloseButton navigateCloseButton = (NavigateCloseButton) B8.g_2.q(inflate, 2131231263);
                if (navigateCloseButton != null) {
                    // The inflated view is cast to ConstraintLayout only after all three views are
                    // found, so a layout with a different root type fails here with
                    // ClassCastException.
                    return new NavigationBinding((ConstraintLayout) inflate, composeView, navigateBackButton, navigateCloseButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

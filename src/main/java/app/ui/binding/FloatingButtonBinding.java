/*
 * Inflates a layout into a FrameLayout and binds the floating action button found there, keeping
 * the FrameLayout as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingButtonBinding implements androidx.viewbinding.ViewBinding {
    public final FloatingActionButton button;
    public final ViewGroup rootView;

    public FloatingButtonBinding(ViewGroup viewGroup, FloatingActionButton floatingActionButton) {
        this.rootView = viewGroup;
        this.button = floatingActionButton;
    }

    public static FloatingButtonBinding inflate(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        // The layout is attached to frameLayout, so the button is looked up in the frame and the
        // frame itself, not an inflated child, becomes the root.
        layoutInflater.inflate(2131427480, frameLayout);
        int i = 2131231264;
        FloatingActionButton floatingActionButton = (FloatingActionButton) B8.g_2.q(frameLayout, 2131231264);
        if (floatingActionButton != null) {
            return new FloatingButtonBinding(frameLayout, floatingActionButton);
        }
        // Reached only when the button lookup returns null; getResourceName turns the button's ID
        // into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(frameLayout.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds an already inflated LinearLayout after checking that a fragment container and an image
 * view are present, and stores the layout twice, as root and as layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final ImageView image;

    public FragmentContainerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView) {
        this.root = linearLayout;
        this.layout = linearLayout2;
        this.image = imageView;
    }

    public static FragmentContainerBinding bind(View view) {
        int i = 2131230871;
        // The fragment container is only checked for presence, it is not kept
        if (((FragmentContainerView) B8.g_2.q(view, 2131230871)) != null) {
            // The cast runs only after the container check passes, so a view that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            LinearLayout linearLayout = (LinearLayout) view;
            ImageView imageView = (ImageView) B8.g_2.q(view, 2131231518);
            if (imageView != null) {
                return new FragmentContainerBinding(linearLayout, linearLayout, imageView);
            }
            // i changes only after the image check fails, so the message names the image; if the
            // container is missing, i still holds the container's ID.
            i = 2131231518;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Binds the full-screen media layout: inflate inflates it with no parent, the private constructor
 * fetches the image and the two navigation buttons by ID, and getRoot returns the FrameLayout root
 * for the host screen.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton;

/**
 * The views of the full-screen media screen: the image and the floating back and close buttons.
 */
public final class FullScreenMediaFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final NavigateBackButton navigateBackArrowButton;
    public final NavigateCloseButton navigateCrossCloseButton;

    /**
     * requireViewById throws IllegalArgumentException for any ID missing from the layout, and its
     * generic return type means a view of the wrong class fails with ClassCastException at the
     * field assignment.
     */
    private FullScreenMediaFragmentBinding(FrameLayout root) {
        this.root = root;
        this.imageView = root.requireViewById(R.id.image_view);
        this.navigateBackArrowButton = root.requireViewById(R.id.navigate_back_arrow_button);
        this.navigateCrossCloseButton = root.requireViewById(R.id.navigate_cross_close_button);
    }

    public static FullScreenMediaFragmentBinding inflate(LayoutInflater inflater) {
        return new FullScreenMediaFragmentBinding((FrameLayout) inflater.inflate(R.layout.full_screen_media_fragment, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

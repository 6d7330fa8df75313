/*
 * inflate builds the main activity layout with no parent, and the constructor looks up its five
 * child views by id into final fields that callers read directly. getRoot returns the
 * ConstraintLayout.
 */
package com.allevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;

/**
 * Views of activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout mainLayout;
    public final FragmentContainerView navHostFragment;
    public final ComposeView overlay;
    public final View statusBarBackground;
    public final View navigationBarBackground;

    private ActivityMainBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not in the layout, so a field can end up
        // null here without an error.
        this.mainLayout = root.findViewById(R.id.mainLayout);
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
        this.overlay = root.findViewById(R.id.overlay);
        this.statusBarBackground = root.findViewById(R.id.statusBarBackground);
        this.navigationBarBackground = root.findViewById(R.id.navigationBarBackground);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied until the
        // caller places the view.
        return new ActivityMainBinding((ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

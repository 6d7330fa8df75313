package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton;

/**
 * Binding of a screen drawn with Compose: its root holds the ComposeView and the floating back
 * and close buttons (hidden until a screen's navigation controls show them).
 */
public final class ComposeViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ComposeView compose;
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;

    public ComposeViewBinding(FrameLayout root, ComposeView compose) {
        this.root = root;
        this.compose = compose;
        this.backButton = root.requireViewById(R.id.back_button);
        this.closeButton = root.requireViewById(R.id.close_button);
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.compose_view, null, false);
        return new ComposeViewBinding(root, root.findViewById(R.id.compose));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

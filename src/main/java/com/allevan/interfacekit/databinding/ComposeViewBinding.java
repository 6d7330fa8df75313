package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;

/**
 * Binding of a screen drawn with Compose: its root holds the ComposeView.
 */
public final class ComposeViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ComposeView compose;

    public ComposeViewBinding(FrameLayout root, ComposeView compose) {
        this.root = root;
        this.compose = compose;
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

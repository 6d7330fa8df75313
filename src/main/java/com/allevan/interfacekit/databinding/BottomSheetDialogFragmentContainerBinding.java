/*
 * Holds the bottom sheet layout's root, made by inflate or by handing an existing FrameLayout to
 * the public constructor; getRoot returns that same root.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;

/**
 * Binding of the bottom sheet's layout: its root holds the container the presented feature goes in.
 */
public final class BottomSheetDialogFragmentContainerBinding implements ViewBinding {
    public final FrameLayout root;

    public BottomSheetDialogFragmentContainerBinding(FrameLayout root) {
        this.root = root;
    }

    public static BottomSheetDialogFragmentContainerBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, and the cast fails with ClassCastException if
        // its root is not a FrameLayout.
        return new BottomSheetDialogFragmentContainerBinding(
                (FrameLayout) inflater.inflate(R.layout.bottom_sheet_dialog_fragment_container, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

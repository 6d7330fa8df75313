/*
 * Inflates the project switcher layout, which is looked up in the app module's R class, and keeps
 * its root and three children as fields set through the constructor.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.app.R;

/**
 * The project switcher's views: its background, the list of projects and the Continue button.
 */
public final class FragmentNorriTiaBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final View background;
    public final RecyclerView list;
    public final Button continueButton;

    private FragmentNorriTiaBinding(FrameLayout root, View background, RecyclerView list, Button continueButton) {
        this.root = root;
        this.background = background;
        this.list = list;
        this.continueButton = continueButton;
    }

    public static FragmentNorriTiaBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_norri_tia, null, false);
        // findViewById returns null for an ID the layout lacks, so unlike the bindings that use
        // requireViewById these fields can be null; getRoot exposes the root only as a View.
        return new FragmentNorriTiaBinding((FrameLayout) view, view.findViewById(R.id.background),
                view.findViewById(R.id.list), view.findViewById(R.id.continueButton));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

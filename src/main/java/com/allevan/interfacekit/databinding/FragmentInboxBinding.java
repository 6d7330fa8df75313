/*
 * Holds the inbox layout's root and its four child views, fetched by ID once in the private
 * constructor; inflate builds the binding from a parentless inflation and getRoot hands the root
 * to the host screen.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;
import com.allevan.interfacekit.empty.ui.EmptyView;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;

/**
 * The views of the inbox screen: its top bar, the list of notifications, the empty state and the
 * loader.
 */
public final class FragmentInboxBinding implements ViewBinding {
    public final LinearLayout root;
    public final KibaToolbar inboxToolbar;
    public final RecyclerView inboxRecyclerView;
    public final EmptyView inboxEmptyView;
    public final ProgressBar inboxProgressBar;

    /**
     * Each lookup goes through requireViewById, which throws IllegalArgumentException when the ID
     * is absent, so every field is non-null once construction returns.
     */
    private FragmentInboxBinding(LinearLayout root) {
        this.root = root;
        this.inboxToolbar = root.requireViewById(R.id.inbox_toolbar);
        this.inboxRecyclerView = root.requireViewById(R.id.inbox_recycler_view);
        this.inboxEmptyView = root.requireViewById(R.id.inbox_empty_view);
        this.inboxProgressBar = root.requireViewById(R.id.inbox_progress_bar);
    }

    public static FragmentInboxBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's layout attributes from the file are not applied here.
        return new FragmentInboxBinding((LinearLayout) inflater.inflate(R.layout.fragment_inbox, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Inflates the reminders picker layout with no parent and looks up its title, subtitle and
 * interval group once, in the constructor. Callers then read the views as plain fields.
 * requireViewById throws when an id is missing, so a layout without one of these views fails here
 * rather than at first use.
 */
package com.allevan.event.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.event.R;

/** The views of the reminders picker: its title, its subtitle and the group of lead times. */
public final class RemindersFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final RadioGroup intervals;

    private RemindersFragmentBinding(LinearLayout root) {
        this.root = root;
        this.title = root.requireViewById(R.id.reminders_title);
        this.subtitle = root.requireViewById(R.id.reminders_subtitle);
        this.intervals = root.requireViewById(R.id.reminders_intervals);
    }

    public static RemindersFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves attaching the root to the caller. The cast
        // requires the layout's root to be a LinearLayout.
        return new RemindersFragmentBinding((LinearLayout) inflater.inflate(R.layout.reminders_fragment, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

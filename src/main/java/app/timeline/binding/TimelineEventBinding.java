/*
 * Holds the views of one timeline_event item. inflate builds the layout without attaching it and
 * hands it to bind, which finds the title and label by id and keeps them with the root.
 */
package app.timeline.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;

/**
 * The views of an item of the schedule's timeline (layout timeline_event): its title and its time
 * (label).
 */
public final class TimelineEventBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView label;

    private TimelineEventBinding(LinearLayout root, TextView title, TextView label) {
        this.root = root;
        this.title = title;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TimelineEventBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // view.
        return bind(inflater.inflate(R.layout.timeline_event, parent, false));
    }

    public static TimelineEventBinding bind(View view) {
        // The view must be a LinearLayout or the cast throws; a missing id leaves title or label
        // null.
        return new TimelineEventBinding((LinearLayout) view, view.findViewById(R.id.timeline_event_title), view.findViewById(R.id.timeline_event_label));
    }
}

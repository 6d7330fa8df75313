/*
 * Inflates the schedule layout and holds its views, each looked up by id under the root once at
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView;
import com.allevan.interfacekit.empty.ui.EmptyView;
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;

/**
 * The views of the schedule (layout schedule_list_fragment): the top bar, the date picker, the
 * filtering bar, the list, the timeline in its container and the empty state.
 */
public final class ScheduleListFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final KibaToolbar toolbar;
    public final DatePickerView datePicker;
    public final FilteringBar filterToolBar;
    public final RecyclerView scheduleList;
    public final FrameLayout timelineScrollContainer;
    public final RecyclerView timeline;
    public final EmptyView emptyView;

    private ScheduleListFragmentBinding(View view) {
        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException here.
        this.root = (LinearLayout) view;
        // Each lookup returns null for a missing id and is cast to the field's type. A view of
        // another class throws ClassCastException, while a missing one leaves the field null.
        this.toolbar = view.findViewById(R.id.schedule_toolbar);
        this.datePicker = view.findViewById(R.id.schedule_date_picker);
        this.filterToolBar = view.findViewById(R.id.schedule_filter_bar);
        this.scheduleList = view.findViewById(R.id.schedule_list);
        this.timelineScrollContainer = view.findViewById(R.id.schedule_timeline_container);
        this.timeline = view.findViewById(R.id.schedule_timeline);
        this.emptyView = view.findViewById(R.id.schedule_empty);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ScheduleListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params for the root, but attachToRoot is false, so the caller
        // must add the root to the parent itself.
        return new ScheduleListFragmentBinding(inflater.inflate(R.layout.schedule_list_fragment, parent, false));
    }
}

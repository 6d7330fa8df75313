/*
 * Reacts to a date chosen in the picker. It forwards the date to the DateSelectedListener, then
 * queues a ScrollToPositionTask on the DynamicDatePicker's RecyclerView.
 */
package app.datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker;
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker.ScrollToPositionTask;

import app.schedule.datepicker.DateSelectedListener;

import java.time.ZonedDateTime;

public final class DatePickerSelectionHandler implements Function2 {

    public final DateSelectedListener viewModel;
    public final DynamicDatePicker picker;

    public DatePickerSelectionHandler(DateSelectedListener dateSelectedListener, DynamicDatePicker dynamicDatePicker) {
        this.viewModel = dateSelectedListener;
        this.picker = dynamicDatePicker;
    }

    @Override
    public final Object invoke(Object selectedDate, Object position) {
        ZonedDateTime zonedDateTime = (ZonedDateTime) selectedDate;
        // The position may be -1 when DateClickHandler could not resolve the row; it reaches
        // ScrollToPositionTask unchanged.
        int intValue = (Integer) position;
        int stable = DynamicDatePicker.$stable;
        Intrinsics.checkNotNullParameter(zonedDateTime, "selectedDate");
        viewModel.onDateSelected(zonedDateTime);
        DynamicDatePicker dynamicDatePicker = picker;
        ScrollToPositionTask run = new ScrollToPositionTask(dynamicDatePicker, intValue);
        // The 100 ms delay runs the scroll from the view's message queue after the current click
        // handling has returned, not inside it.
        dynamicDatePicker.recyclerView.postDelayed(run, 100L);
        return Unit.INSTANCE;
    }
}

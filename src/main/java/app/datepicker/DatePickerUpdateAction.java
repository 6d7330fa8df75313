/*
 * Re-applies one fixed date to a DynamicDatePicker each time it runs, by calling onDateClicked
 * with the date captured at construction.
 */
package app.datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker;

import java.time.ZonedDateTime;

public final class DatePickerUpdateAction implements Function0 {

    public final DynamicDatePicker picker;
    public final ZonedDateTime date;

    public DatePickerUpdateAction(DynamicDatePicker dynamicDatePicker, ZonedDateTime zonedDateTime) {
        this.picker = dynamicDatePicker;
        this.date = zonedDateTime;
    }

    @Override
    public final Object invoke() {
        DynamicDatePicker dynamicDatePicker = picker;
        ZonedDateTime zonedDateTime = date;
        int stable = DynamicDatePicker.$stable;
        // As DatePickerAdapter.listChangeListener it runs after each list change, so the same date
        // is clicked again every time the list is replaced.
        dynamicDatePicker.onDateClicked(zonedDateTime);
        return Unit.INSTANCE;
    }
}

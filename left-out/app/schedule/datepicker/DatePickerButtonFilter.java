/*
 * Singleton predicate that gives Boolean true only for DatePickerButton instances, and false for
 * anything else, null included.
 */
package app.schedule.datepicker;

import Sc.l_2;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

public final class DatePickerButtonFilter implements l_2 {
    public static final DatePickerButtonFilter INSTANCE = new DatePickerButtonFilter();

    public final Object f(Object obj) {
        return Boolean.valueOf(obj instanceof DatePickerButton);
    }
}

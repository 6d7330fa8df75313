/*
 * Receives the date picker's entries together with the selected date, and each date the user
 * clicks.
 */
package app.schedule.datepicker;

import java.time.ZonedDateTime;
import java.util.ArrayList;

public interface DatePickerCallback {
    void onDatesUpdated(ArrayList<DatePickerViewData> dates, ZonedDateTime selectedDate);

    /**
     * @param date the date clicked
     */
    void onDateClicked(ZonedDateTime date);
}

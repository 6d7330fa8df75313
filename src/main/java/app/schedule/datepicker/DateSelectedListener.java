package app.schedule.datepicker;

import java.time.ZonedDateTime;

/**
 * Receives the tapped date after the picker has handled the click itself.
 */
public interface DateSelectedListener {
    /**
     * @param date the date selected
     */
    void onDateSelected(ZonedDateTime date);
}

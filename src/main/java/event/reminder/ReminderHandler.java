package event.reminder;

import androidx.fragment.app.Fragment;

/**
 * Reminder handler
 */
public interface ReminderHandler {

    /** Show the reminder panel
     */
    void show(Fragment host);

    /** Show the reminder panel if the user hasn't seen it, yet.
     */
    void showIfFirstTime();
}

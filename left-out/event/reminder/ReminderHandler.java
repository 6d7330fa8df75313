package event.reminder;

import M1.k_2;

/**
 * Reminder handler
 */
public interface ReminderHandler {

    /** Show the reminder panel
     */
    void show(k_2 host);

    /** Show the reminder panel if the user hasn't seen it, yet.
     */
    void showIfFirstTime();
}

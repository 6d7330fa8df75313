package reminders

/**
 * The reminders of the user's schedule items: the lead time the user picks, and the reminder
 * notifications kept scheduled from it.
 */
interface RemindersService {
    /** Keeps [value] minutes as the lead time; a negative one turns the reminders off. */
    fun setLeadTime(value: Int)

    /** Keeps the reminders scheduled as the configuration, the lead time and the schedule change. */
    fun collectScheduleReminders()
}

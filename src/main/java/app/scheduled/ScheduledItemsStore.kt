package app.scheduled

/** The ids of the items the user keeps in their schedule. */
typealias ScheduledItemsStore<T> = schedule.MyScheduleFilter<T>

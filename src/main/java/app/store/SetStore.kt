package app.store

/**
 * The built [schedule.MyScheduleFilter], under the name that IsInMyPerformersCondition gives it.
 */
typealias SetStore<T> = schedule.MyScheduleFilter<T>

package selection

/** The built [schedule.MyScheduleFilter], under the name that LocationListViewModel gives it. */
typealias SingleSelectHandler<T> = schedule.MyScheduleFilter<T>

package injection

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that ScheduleRemindersService gives it.
 */
typealias InstanceProvider<T> = binding.LazyBinding<T>

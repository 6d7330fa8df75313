package schedule

/**
 * The built [schedule.item.flow.ScheduleRepository], under the name that ScheduleRemindersService
 * gives it.
 */
typealias TimedScheduleItemRepository = schedule.item.flow.ScheduleRepository

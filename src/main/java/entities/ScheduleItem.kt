package entities

/**
 * The built [app.schedule.ScheduleItemTimeSlotStage], under the name that
 * TimedScheduleActivityFlow, TimedScheduleIdsFlow, TimedSchedulePerformerFlow and
 * TimedScheduleTagsFlow give it.
 */
typealias ScheduleItem = app.schedule.ScheduleItemTimeSlotStage

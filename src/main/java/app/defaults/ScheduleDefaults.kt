package app.defaults

/**
 * The schedule screen's defaults, which its fragment holds lazily (kind 0 of the merged
 * `app.schedule.list.LazyValueSupplier`); no file reads a member of it.
 */
object ScheduleDefaults

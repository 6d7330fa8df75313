package preferences

/** The built [storage.ProjectStorage], under the name that ScheduleRemindersService gives it. */
typealias EventPreferences = storage.ProjectStorage

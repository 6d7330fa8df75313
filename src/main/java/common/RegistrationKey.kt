package common

/**
 * The built [app.common.ProjectUrlResolver], under the name that ScheduleRemindersService gives
 * it.
 */
typealias RegistrationKey = app.common.ProjectUrlResolver

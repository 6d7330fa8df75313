package com.allevan.event.scheduleItem

import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository

/**
 * The counter of the user's schedule items ([ScheduleCounter]), under the name the counters'
 * binding factory builds it by; it reads the items through the user's schedule, which holds the
 * repository it is also handed.
 */
class ScheduleItemCounter(params: JsonElement, scheduleRepository: ScheduleRepository, mySchedule: MyScheduleFilter<*>, logger: GeofenceLogger) :
    ScheduleCounter(params, mySchedule, logger)

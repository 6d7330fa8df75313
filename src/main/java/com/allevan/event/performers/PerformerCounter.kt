package com.allevan.event.performers

import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter

/** The counter of the user's performers ([CounterDefinitions]), under the name the counters' binding factory builds it by. */
class PerformerCounter(params: JsonElement, myPerformers: MyScheduleFilter<*>, logger: GeofenceLogger) :
    CounterDefinitions(params, myPerformers, logger)

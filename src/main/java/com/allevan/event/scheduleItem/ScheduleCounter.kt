/*
 * Counts the items in the given MyScheduleFilter that pass a filter. The base KeptItemsCounter
 * receives the JSON params with the MyScheduleCounterParams serializer, and predicate supplies the
 * filter from those typed params.
 */
package com.allevan.event.scheduleItem

import com.allevan.interfacekit.counter.Counter
import com.allevan.interfacekit.counter.KeptItemsCounter
import com.allevan.interfacekit.filtering.FilteringPredicate
import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter

/**
 * Counts the schedule items in the user's schedule ("MySchedule") that the parameters' predicate
 * lets through.
 */
open class ScheduleCounter(
    params: JsonElement,
    mySchedule: MyScheduleFilter<*>,
    logger: GeofenceLogger,
) : KeptItemsCounter<MyScheduleCounterParams>(params, mySchedule, logger, MyScheduleCounterParams.serializer()) {
    /**
     * Returns the params' own predicate unchanged, so it may be null.
     */
    override fun predicate(parameters: MyScheduleCounterParams): FilteringPredicate? = parameters.predicate

    companion object {
        /**
         * Makes counterKey a static field of ScheduleCounter for Java callers.
         */
        @JvmField
        val counterKey = Counter.Key("Event.MySchedule")
    }
}

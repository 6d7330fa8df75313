/*
 * Counts the items in the given MyScheduleFilter that pass a filter. The base KeptItemsCounter is
 * handed the JSON params together with the MyPerformersCounterParams serializer, and predicate
 * supplies the filter from those typed params.
 */
package com.allevan.event.performers

import com.allevan.interfacekit.counter.Counter
import com.allevan.interfacekit.counter.KeptItemsCounter
import com.allevan.interfacekit.filtering.FilteringPredicate
import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter

/**
 * Counts the user's performers ("MyPerformers") that the parameters' predicate lets through.
 */
open class CounterDefinitions(
    params: JsonElement,
    myPerformers: MyScheduleFilter<*>,
    logger: GeofenceLogger,
) : KeptItemsCounter<MyPerformersCounterParams>(params, myPerformers, logger, MyPerformersCounterParams.serializer()) {
    /**
     * Returns the params' own predicate unchanged, so it may be null.
     */
    override fun predicate(parameters: MyPerformersCounterParams): FilteringPredicate? = parameters.predicate

    companion object {
        /**
         * Makes COUNTER_KEY a static field of CounterDefinitions for Java callers.
         */
        @JvmField
        val COUNTER_KEY = Counter.Key("Event.MyPerformers")
    }
}

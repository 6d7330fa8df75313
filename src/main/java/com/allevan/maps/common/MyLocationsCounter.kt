/*
 * Specialises KeptItemsCounter for the saved locations store. The base takes the raw JSON params,
 * the store, the logger and the serializer for MyLocationsCounterParams, and asks predicate for
 * the filter to use.
 */
package com.allevan.maps.common

import com.allevan.interfacekit.counter.Counter
import com.allevan.interfacekit.counter.KeptItemsCounter
import com.allevan.interfacekit.filtering.FilteringPredicate
import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter

/**
 * Counts the user's saved locations ("MyLocations") that the parameters' predicate lets through.
 */
class MyLocationsCounter(
    params: JsonElement,
    myLocations: MyScheduleFilter<*>,
    logger: GeofenceLogger,
) : KeptItemsCounter<MyLocationsCounterParams>(params, myLocations, logger, MyLocationsCounterParams.serializer()) {
    /**
     * Returns the decoded params' predicate unchanged, which may be null.
     */
    override fun predicate(parameters: MyLocationsCounterParams): FilteringPredicate? = parameters.predicate

    companion object {
        @JvmField
        val key = Counter.Key("Map.MyLocations")
    }
}

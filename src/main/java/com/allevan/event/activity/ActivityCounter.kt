/*
 * Passes the JSON parameters, the "MyActivities" filter, the logger and the
 * MyActivitiesCounterParams serializer to KeptItemsCounter. This class supplies only the predicate
 * it filters with.
 */
package com.allevan.event.activity

import com.allevan.interfacekit.counter.Counter
import com.allevan.interfacekit.counter.KeptItemsCounter
import com.allevan.interfacekit.filtering.FilteringPredicate
import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter

/**
 * Counts the user's activities ("MyActivities") that the parameters' predicate lets through.
 */
class ActivityCounter(
    params: JsonElement,
    myActivities: MyScheduleFilter<*>,
    logger: GeofenceLogger,
) : KeptItemsCounter<MyActivitiesCounterParams>(params, myActivities, logger, MyActivitiesCounterParams.serializer()) {
    override fun predicate(parameters: MyActivitiesCounterParams): FilteringPredicate? = parameters.predicate

    companion object {
        @JvmField
        val KEY = Counter.Key("Event.MyActivities")
    }
}

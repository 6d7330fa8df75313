/*
 * Wraps an optional filtering predicate as a serializable condition parameter; a missing predicate
 * decodes as null.
 */
package com.allevan.event.scheduleItem

import com.allevan.interfacekit.filtering.FilteringPredicate
import conditions.ConditionParameter
import filtering.FilteringPredicateSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MyScheduleCounterParams(
    @Serializable(with = FilteringPredicateSerializers::class)
    val predicate: FilteringPredicate? = null,
) : ConditionParameter<MyScheduleCounterParams> {

    /**
     * Returns the plugin-generated serializer, so code holding only the ConditionParameter type
     * can still encode this class.
     */
    override fun serializer(): KSerializer<MyScheduleCounterParams> = Companion.serializer()
}

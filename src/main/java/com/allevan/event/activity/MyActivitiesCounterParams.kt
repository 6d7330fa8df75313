/*
 * Carries an optional filtering predicate as a serializable condition parameter, and the predicate
 * defaults to null when none is given.
 */
package com.allevan.event.activity

import conditions.ConditionParameter
import com.allevan.interfacekit.filtering.FilteringPredicate
import filtering.FilteringPredicateSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MyActivitiesCounterParams(
    @Serializable(with = FilteringPredicateSerializers::class)
    val predicate: FilteringPredicate? = null,
) : ConditionParameter<MyActivitiesCounterParams> {

    override fun serializer(): KSerializer<MyActivitiesCounterParams> {
        // Returns the serializer that the serialization plugin generates for this @Serializable
        // class.
        return Companion.serializer()
    }
}

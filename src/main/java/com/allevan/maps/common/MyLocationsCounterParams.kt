/*
 * Condition parameter carrying an optional filtering predicate, encoded through
 * FilteringPredicateSerializers; the null default lets the field be left out of the JSON.
 */
package com.allevan.maps.common

import com.allevan.interfacekit.filtering.FilteringPredicate
import conditions.ConditionParameter
import filtering.FilteringPredicateSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MyLocationsCounterParams(
    @Serializable(with = FilteringPredicateSerializers::class)
    val predicate: FilteringPredicate? = null,
) : ConditionParameter<MyLocationsCounterParams> {
    /**
     * Returns the generated serializer for this class, as ConditionParameter requires.
     */
    override fun serializer(): KSerializer<MyLocationsCounterParams> = Companion.serializer()
}

/*
 * Serializable condition parameter holding an optional filtering predicate, whose serializer()
 * returns the generated serializer through the ConditionParameter interface.
 */
package com.allevan.event.performers

import com.allevan.interfacekit.filtering.FilteringPredicate
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MyPerformersCounterParams (val predicate: FilteringPredicate? = null
) : ConditionParameter<MyPerformersCounterParams> {
    override fun serializer(): KSerializer<MyPerformersCounterParams>
        = Companion.serializer()
}

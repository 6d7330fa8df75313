/*
 * Holds a serializable filter setup: a predicate, written through FilteringPredicateSerializers,
 * and filters keyed by string that default to empty. The secondary constructor builds it from
 * FilteringData. The serializer() override hands back the generated serializer, which is what
 * ConditionParameter asks for.
 */
package com.allevan.interfacekit.filtering

import conditions.ConditionParameter
import filtering.FilteringPredicateSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FilteringInfo(
    @Serializable(FilteringPredicateSerializers::class)
    val predicate: FilteringPredicate,
    val filters: Map<String, FilterInfo> = emptyMap(),
) : ConditionParameter<FilteringInfo> {
    constructor(data: FilteringData) : this(
        data.predicate,
        data.filters
            .mapValues {
                // Each CheckBoxData keeps its key and becomes a CheckBox with the same label,
                // operator and index, and each of its options is wrapped in an Option.
                when (val filter = it.value) {
                    is FilteringData.FilterData.CheckBoxData ->
                        FilterInfo.CheckBox(
                            filter.label,
                            filter.operator,
                            filter.options.map { FilterInfo.CheckBox.Option(it) },
                            filter.index,
                        )
                }
            })

    override fun serializer(): KSerializer<FilteringInfo> = Companion.serializer()
}

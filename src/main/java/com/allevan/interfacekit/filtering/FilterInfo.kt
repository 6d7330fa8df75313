/*
 * Describes filter controls as serializable data; FilterInfoSerializer handles serialization
 * instead of the generated sealed-class handling, and a checkbox filter groups its options under
 * one operator.
 */
package com.allevan.interfacekit.filtering

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = FilterInfoSerializer::class)
sealed class FilterInfo {

    @Serializable
    data class CheckBox(
        val label: String,
        val operator: FilteringPredicate.Operator,
        val options: List<Option>,
        val index : Int
    ) : FilterInfo() {

        // Type tag that is always written when serialized; not part of equality
        @Required
        val type: String = "checkbox"

        @Serializable
        data class Option(
            val label: String,
            val predicate: FilteringPredicate,
            val isActive: Boolean = false,
        ){
            /**
             * Builds an option from a FilterSpec checkbox option by copying its label, predicate
             * and active state.
             */
            constructor(option: FilterSpec.CheckBox.Option) : this(option.label, option.predicate, option.isActive)
        }
    }
}

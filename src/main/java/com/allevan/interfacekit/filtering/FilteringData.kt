package com.allevan.interfacekit.filtering

/**
 * A screen's filtering as it specifies it: the base predicate and its filters by key.
 */
data class FilteringData(
    val predicate: FilteringPredicate,
    val filters: Map<String, FilterData>,
) {
    sealed class FilterData {
        data class CheckBoxData(
            val label: String,
            val operator: FilteringPredicate.Operator,
            val options: List<FilterSpec.CheckBox.Option>,
            val index: Int,
        ) : FilterData()
    }
}

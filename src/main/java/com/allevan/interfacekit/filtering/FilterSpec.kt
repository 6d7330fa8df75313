package com.allevan.interfacekit.filtering

/**
 * Filters as a screen specifies them; a check box filter's option holds its predicate and
 * whether it starts active.
 */
class FilterSpec {
    class CheckBox {
        data class Option(
            val label: String,
            val predicate: FilteringPredicate,
            val isActive: Boolean = false,
        )
    }
}

package com.allevan.interfacekit.filtering.filteringbar.ui

/**
 * How the filtering bar's mode button looks in one of its states.
 */
data class FilteringButtonState(
    val title: String?,
    val icon: String?,
    val accessibilityLabel: String,
)

package com.allevan.interfacekit.filtering.filteringbar.ui

/**
 * A chip of the filtering bar.
 */
sealed class FilterChip {
    /**
     * A filter of the screen: its label, followed by how many of its options are on; a tap opens
     * its options ([onTap]).
     */
    data class Option(
        val filterId: String,
        val label: String,
        val activeCount: Int,
        val onTap: () -> Unit,
    ) : FilterChip() {
        val title: String get() = if (activeCount == 0) label else "$label ($activeCount)"

        val selected: Boolean get() = activeCount > 0
    }
}

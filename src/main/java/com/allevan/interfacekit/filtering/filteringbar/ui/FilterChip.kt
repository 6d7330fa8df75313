package com.allevan.interfacekit.filtering.filteringbar.ui

/**
 * A chip of the filtering bar; [selected] while it is on.
 */
sealed class FilterChip(@JvmField var selected: Boolean) {
    /** Switches the chip on or off. */
    fun toggle() {
        selected = !selected
    }

    /**
     * A filter of the screen: its label, followed by how many of its options are on; a tap opens
     * its options ([onTap]).
     */
    data class Option(
        val filterId: String,
        val label: String,
        val activeCount: Int,
        val onTap: () -> Unit,
    ) : FilterChip(activeCount > 0) {
        val title: String get() = if (activeCount == 0) label else "$label ($activeCount)"
    }

    /** The bar's mode button: on in the favourites mode, off in the default one. */
    class Flag : FilterChip(false)
}

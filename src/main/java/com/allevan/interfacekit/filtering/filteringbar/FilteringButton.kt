/*
 * Serializable looks for a button's selected and unselected states. Each look needs an
 * accessibility label, while icon and title are optional.
 */
package com.allevan.interfacekit.filtering.filteringbar

import kotlinx.serialization.Serializable

@Serializable
data class FilteringButton(
    val selected: Button,
    val unselected: Button,
) {
    @Serializable
    data class Button(
        val icon: String? = null,
        val title: String? = null,
        val displayNumber: Boolean = false,
        val accessibilityLabel: String,
    )
}

/*
 * Serializable icon and accessibility-label pairs for the add-favorite and remove-favorite
 * actions.
 */
package com.allevan.interfacekit.favorites

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesEditing(
    val add: Icon,
    val remove: Icon,
) {
    @Serializable
    data class Icon(
        val icon: String,
        val accessibilityLabel: String,
    )
}

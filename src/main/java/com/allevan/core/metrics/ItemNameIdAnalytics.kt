/*
 * Kotlinx-serializable pair of item name and item ID, keyed by property names.
 */
package com.allevan.core.metrics

import kotlinx.serialization.Serializable

@Serializable
data class ItemNameIdAnalytics(
    val itemName: String,
    val itemId: String
)

/*
 * Kotlinx-serializable value holding a single item name, encoded under the key itemName.
 */
package com.allevan.core.metrics

import kotlinx.serialization.Serializable

@Serializable
data class ItemNameAnalytics(
    val itemName: String
)

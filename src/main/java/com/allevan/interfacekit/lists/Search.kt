/*
 * Serializable holder for a search entry's tap route link.
 */
package com.allevan.interfacekit.lists

import kotlinx.serialization.Serializable

@Serializable
data class Search(
    val onTapRouteLink: String,
)

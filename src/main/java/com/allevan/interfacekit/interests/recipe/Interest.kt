/*
 * Serializable interest entry; tags may be left out and then decode as an empty list.
 */
package com.allevan.interfacekit.interests.recipe

import kotlinx.serialization.Serializable

@Serializable
data class Interest(
    val id: String,
    val name: String,
    val order: Int,
    val tags: List<String> = emptyList()
)

package com.allevan.interfacekit.links

import kotlinx.serialization.Serializable

/**
 * The content's named links: each name stands for the route link it opens.
 */
@Serializable
data class LinksConfiguration(
    val links: Map<String, String> = emptyMap(),
)

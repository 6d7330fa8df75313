package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

/**
 * Serialized form nests every setting under one required "content" key.
 */
@Serializable
internal data class RunConfiguration(
    val content: Content,
) {
    /**
     * Input may omit fileName and deprecatedProjects because they have defaults; decoding fails if
     * any other field is missing.
     */
    @Serializable
    data class Content(
        val fileName: String? = null,
        val secret: String,
        val schema: Int,
        val version: Int,
        val project: String,
        val deprecatedProjects: List<String> = emptyList(),
    )
}

package com.allevan.core.content.ota

import kotlinx.serialization.Serializable

/**
 * One content that the project's OTA list offers: its version and schema, where its archive is
 * downloaded from, and whether it is published or a draft (drafts are listed to a passcode). Other
 * fields of the list are not read.
 */
@Serializable
data class OTAContent(
    val version: Int,
    val schema: Int,
    val url: String,
    val type: Type = Type.Published,
) {
    @Serializable
    enum class Type { Published, Draft }
}

package com.allevan.core.recipe

import kotlinx.serialization.Serializable

/**
 * The project's core settings, read from the content's config.json by [CoreRecipe]. Every part
 * may be left out.
 */
@Serializable
data class CoreConfiguration(
    val ota: OTA? = null,
    val contentConfig: ContentConfig? = null,
    val remoteState: RemoteState? = null,
    val timeZone: String? = null,
    val notifications: Notifications? = null,
) {
    /** Where newer contents of the project are listed. */
    @Serializable
    data class OTA(val url: String? = null)

    /** Present when the project's older contents are cleaned once a content is applied. */
    @Serializable
    class ContentConfig

    /** The number of queued remote-state entries past which they are dispatched. */
    @Serializable
    data class RemoteState(val limit: Int)

    @Serializable
    data class Notifications(val apiUrl: String? = null)
}

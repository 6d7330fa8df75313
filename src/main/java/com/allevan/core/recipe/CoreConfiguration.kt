package com.allevan.core.recipe

import kotlinx.serialization.Serializable

/**
 * The core part of a project's configuration, as its content gives it (config.json, read by
 * [CoreRecipe]): where newer contents are listed, whether older contents are cleaned, how its
 * remote state is dispatched, the time zone of its event and its notifications API. Every part may
 * be left out.
 */
@Serializable
class CoreConfiguration(
    val ota: OTA? = null,
    val contentConfig: ContentConfig? = null,
    val remoteState: RemoteState? = null,
    val timeZone: String? = null,
    val notifications: Notifications? = null,
) {
    /** Where newer contents of the project are listed. */
    @Serializable
    class OTA(val url: String? = null)

    /** Present when the project's older contents are cleaned once a content is applied. */
    @Serializable
    class ContentConfig

    /**
     * Where the project's remote state goes ([url], whose placeholders are filled from local
     * storage) and how many queued entries wait before they are dispatched ([limit]).
     */
    @Serializable
    class RemoteState(
        val url: String,
        val limit: Int,
    )

    @Serializable
    class Notifications(val apiUrl: String? = null)
}

package com.allevan.core.recipe

import kotlinx.serialization.Serializable

/**
 * The core part of a project's configuration, as its content gives it: how its remote state is
 * dispatched and the time zone of its event.
 */
@Serializable
class CoreConfiguration(
    val remoteState: RemoteState? = null,
    val timeZone: String? = null,
) {
    /**
     * Where the project's remote state goes ([url], whose placeholders are filled from local
     * storage) and how many queued entries wait before they are dispatched ([limit]).
     */
    @Serializable
    class RemoteState(
        val url: String,
        val limit: Int,
    )
}

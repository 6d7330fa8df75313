package com.allevan.core.remotestate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One value of the remote state, stored under [key] for the app or the current project; an
 * immediate entry is sent without waiting for the next dispatch. Queued entries are kept in local
 * storage as JSON.
 */
@Serializable
open class RemoteStateEntry(
    val key: String,
    val value: JsonElement,
    val scope: Scope,
    val immediate: Boolean,
) {
    constructor(key: String, value: JsonElement, immediate: Boolean) : this(key, value, Scope.PROJECT, immediate)

    enum class Scope { APP, PROJECT }
}

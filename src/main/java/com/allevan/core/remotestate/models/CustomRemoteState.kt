package com.allevan.core.remotestate.models

import remotestate.CustomRemoteStateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A Custom Remote State implementation.
 *
 * It consists of a simple map whose values are maps of remote state items,
 * each of which is turned into a [JsonObject].
 */

class CustomRemoteState(
    val states: LinkedHashMap<String, MutableMap<String, JsonElement>> = LinkedHashMap()
) {
    /**
     * Each inner map becomes a JsonObject under its key; mapValues keeps the insertion order of
     * states.
     */
    fun toJsonObject(): JsonObject = JsonObject(states.mapValues { JsonObject(it.value) })

    companion object {
        // Builds a new CustomRemoteStateSerializer on every call.
        fun serializer(): KSerializer<CustomRemoteState> = CustomRemoteStateSerializer()
    }
}

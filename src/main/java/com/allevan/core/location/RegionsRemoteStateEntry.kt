/*
 * Publishes a region id set as a remote-state entry under key "regions", flagged immediate, its
 * value a JSON array of the ids.
 */
package com.allevan.core.location

import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class RegionsRemoteStateEntry(
    val regions: Set<Int>
) : RemoteStateEntry(
    key = "regions",
    value = JsonArray(regions.map { JsonPrimitive(it) }),
    immediate = true
)

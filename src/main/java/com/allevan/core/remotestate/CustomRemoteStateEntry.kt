package com.allevan.core.remotestate

import kotlinx.serialization.json.JsonElement

/**
 * A value of the project's custom remote state: the store keeps it under [key] in the custom
 * state and queues the whole custom state as one "custom" entry.
 */
class CustomRemoteStateEntry(
    key: String,
    value: JsonElement,
    scope: Scope,
    immediate: Boolean,
) : RemoteStateEntry(key, value, scope, immediate)

/*
 * Condition descriptor with a versioned key, optional JSON parameters and a fallback flag that
 * must be given, all serializable.
 */
package com.allevan.core.conditions

import Ge.KeyBase
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
public data class ConditionInfo(
    public val key: Key,
    public val params: JsonElement? = null,
    public val fallback: Boolean,
) {

    /**
     * JvmOverloads gives Java a constructor taking only a name, but decoded JSON must still carry
     * version.
     */
    @Serializable
    public data class Key @JvmOverloads constructor(
        public val name: String,
        @Required public val version: Int = 1,
    ) : KeyBase()
}

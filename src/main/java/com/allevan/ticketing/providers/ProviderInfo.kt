/*
 * Pairs a provider key with optional raw JSON parameters, and returns its generated serializer so
 * the pair can serve as a condition parameter.
 */
package com.allevan.ticketing.providers

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ProviderInfo(
    @JvmField val key: Key,
    @JvmField val params: JsonElement?
) : ConditionParameter<ProviderInfo> {
    override fun serializer(): KSerializer<ProviderInfo> = Companion.serializer()

    /**
     * As a data class, two keys are equal only when both name and version match.
     */
    @Serializable
    data class Key(
        val name: String,
        val version: Int
    ) {
        // Key of the default ticketing provider
        constructor() : this("Ticketing.Provider.Showclix", 1)
    }
}

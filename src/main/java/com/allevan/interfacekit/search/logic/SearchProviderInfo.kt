/*
 * Names a search provider by its key, with optional provider-specific parameters kept as raw JSON
 * under the serial name "params", which decode to null when absent.
 */
package com.allevan.interfacekit.search.logic

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SearchProviderInfo(
    val key: SearchProviderKey,
    @SerialName("params") val encodedParams: JsonElement? = null,
) : ConditionParameter<SearchProviderInfo> {

    override fun serializer(): KSerializer<SearchProviderInfo> = Companion.serializer()
}

/*
 * Serializable condition parameter holding a single endpoint string; serializer() hands back the
 * generated serializer so it can be encoded and decoded as a ConditionParameter.
 */
package com.allevan.core.services.iplocation

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class IPLocationConfiguration(
    val endpoint: String,
) : ConditionParameter<IPLocationConfiguration> {
    override fun serializer(): KSerializer<IPLocationConfiguration> = Companion.serializer()
}

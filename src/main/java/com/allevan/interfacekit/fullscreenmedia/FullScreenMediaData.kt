/*
 * Pairs a name with screen analytics as a serializable condition parameter.
 */
package com.allevan.interfacekit.fullscreenmedia

import com.allevan.core.metrics.ScreenNameAnalytics
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FullScreenMediaData(
    @JvmField val name: String,
    @JvmField val analytics: ScreenNameAnalytics,
) : ConditionParameter<FullScreenMediaData> {
    /**
     * Hands out the plugin-generated serializer so interface-typed callers can encode this
     * concrete type.
     */
    override fun serializer(): KSerializer<FullScreenMediaData> = Companion.serializer()
}

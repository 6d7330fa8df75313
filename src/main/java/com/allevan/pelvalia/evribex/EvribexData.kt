/*
 * Holds a content URL and screen-name analytics as a kotlinx-serializable condition parameter.
 */
package com.allevan.pelvalia.evribex

import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
class EvribexData(
    @JvmField val url: String,
    @JvmField val analytics: ScreenNameAnalytics
) : ConditionParameter<EvribexData> {
    override fun serializer(): KSerializer<EvribexData> {
        return Companion.serializer()
    }
}

/*
 * Serializable condition parameter that holds only screen-name analytics.
 */
package com.allevan.pelvalia.eventpass.initializer

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EventPassData(
    val analytics: ScreenNameAnalytics,
) : ConditionParameter<EventPassData> {
    /**
     * Supplies the generated serializer for this concrete type.
     */
    override fun serializer(): KSerializer<EventPassData> = Companion.serializer()
}

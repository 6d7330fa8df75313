/*
 * Serializable condition parameter that pairs screen-name analytics with a redirection hash; both
 * are required.
 */
package com.allevan.pelvalia.eventpass.initializer

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EventPassLayoutData(
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<EventPassLayoutData> {
    /**
     * Exposes the generated serializer so generic ConditionParameter code can encode this concrete
     * type.
     */
    override fun serializer(): KSerializer<EventPassLayoutData> = Companion.serializer()
}

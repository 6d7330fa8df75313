/*
 * Carries a screen analytics value and a URL as a serializable condition parameter.
 */
package com.allevan.pelvalia.badges.initializer

import com.allevan.core.metrics.ScreenNameAnalytics
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BadgesData(
    @JvmField val analytics: ScreenNameAnalytics,
    @JvmField val url: String,
) : ConditionParameter<BadgesData> {

    override fun serializer(): KSerializer<BadgesData> = BadgesData.serializer()
}

/*
 * Serializable condition parameter holding a title, an optional subtitle that defaults to null,
 * and screen analytics.
 */
package com.allevan.interfacekit.interests

import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class InterestsData(
    val title: String,
    val subtitle: String? = null,
    val analytics: ScreenNameAnalytics
) : ConditionParameter<InterestsData> {
    /**
     * Returns the generated serializer so this type can be decoded as a condition parameter.
     */
    override fun serializer(): KSerializer<InterestsData> = Companion.serializer()
}

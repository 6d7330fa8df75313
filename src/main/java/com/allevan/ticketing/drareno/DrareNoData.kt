/*
 * Carries provider info, a feature link and screen-name analytics as a serializable condition
 * parameter.
 */
package com.allevan.ticketing.drareno

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class DrareNoData(

    @JvmField val provider: ProviderInfo,

    @JvmField val featureLink: String,

    @JvmField val analytics: ScreenNameAnalytics,
) : ConditionParameter<DrareNoData> {

    /**
     * Returns the plugin-generated serializer for this concrete type.
     */
    override fun serializer() = Companion.serializer()
}

package com.allevan.ticketing.drareno

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is missing.
 */
@Serializable
data class DrareNoData(

    val provider: ProviderInfo,

    val featureLink: String,

    val analytics: ScreenNameAnalytics,
) : ConditionParameter<DrareNoData> {

    override fun serializer() = Companion.serializer()
}

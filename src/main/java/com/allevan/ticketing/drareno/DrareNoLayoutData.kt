/*
 * Defines a serializable condition parameter; serializer() returns the plugin-generated serializer
 * for this concrete type.
 */
package com.allevan.ticketing.drareno

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

/**
 * Same fields as DrareNoData plus redirectionHash; all are required when decoding.
 */
@Serializable
data class DrareNoLayoutData(
    val provider: ProviderInfo,
    val featureLink: String,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<DrareNoLayoutData> {

    override fun serializer() = Companion.serializer()
}

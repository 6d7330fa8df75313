package com.allevan.interfacekit.fullscreenmedia

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class FullScreenMediaLayoutData(
    val mediaName: String,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<FullScreenMediaLayoutData> {
    override fun serializer(): KSerializer<FullScreenMediaLayoutData> = Companion.serializer()
}

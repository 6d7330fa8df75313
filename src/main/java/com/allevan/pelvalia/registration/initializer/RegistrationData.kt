package com.allevan.pelvalia.registration.initializer

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The registration feature's parameters: the registration page to open (else the one the content's
 * registration configuration names), the feature to open once registered and the screen's
 * analytics.
 */
@Serializable
data class RegistrationData(
    val url: String? = null,
    val featureInfo: FeatureInfo? = null,
    val analytics: ScreenNameAnalytics? = null,
) : ConditionParameter<RegistrationData> {
    override fun serializer(): KSerializer<RegistrationData> = Companion.serializer()

    /** These parameters as the JSON a feature info carries. */
    fun toJsonElement(): JsonElement = toJson()
}

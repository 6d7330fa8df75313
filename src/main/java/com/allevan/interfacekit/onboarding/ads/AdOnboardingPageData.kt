/*
 * Serializable page payload with a list of ad onboarding entries and optional analytics, exposing
 * its own serializer to satisfy the condition-parameter contract.
 */
package com.allevan.interfacekit.onboarding.ads

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AdOnboardingPageData(
    val ads: List<AdOnboardingData>,
    val analytics: Analytics? = null,
) : ConditionParameter<AdOnboardingPageData> {

    /**
     * Hands back the companion serializer that the kotlinx plugin generates for this class.
     */
    override fun serializer(): KSerializer<AdOnboardingPageData> = AdOnboardingPageData.serializer()

    @Serializable
    data class Analytics(
        val featureName: String? = null
    )
}

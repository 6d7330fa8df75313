package com.allevan.interfacekit.onboarding.initializers

import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The parameters of the onboarding feature: the [identifier] of the onboarding (in its redirection
 * hash) and the pages it shows, in order.
 */
@Serializable
data class OnboardingFeatureData(
    @JvmField val identifier: String? = null,
    @JvmField val configuration: List<OnboardingPageInfo>,
) : ConditionParameter<OnboardingFeatureData> {
    override fun serializer(): KSerializer<OnboardingFeatureData> = Companion.serializer()
}

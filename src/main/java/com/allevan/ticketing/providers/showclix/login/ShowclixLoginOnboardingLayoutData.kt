/*
 * Carries the same API URL, magic link and images as ShowclixLoginOnboardingData, but requires a
 * full OnboardingPageLayoutData instead of optional analytics.
 */
package com.allevan.ticketing.providers.showclix.login

import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class ShowclixLoginOnboardingLayoutData(
    val apiUrl: String,
    val magicLink: String,
    val images: ShowclixLoginOnboardingData.Images,
    val onboardingPageLayoutData: OnboardingPageLayoutData
) : ConditionParameter<ShowclixLoginOnboardingLayoutData> {

    /**
     * Exposes the generated serializer so generic condition-parameter code can serialize this
     * layout payload.
     */
    override fun serializer(): KSerializer<ShowclixLoginOnboardingLayoutData> =
        ShowclixLoginOnboardingLayoutData.serializer()
}

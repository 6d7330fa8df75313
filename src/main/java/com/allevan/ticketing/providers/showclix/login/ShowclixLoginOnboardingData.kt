/*
 * Holds the parameters for the Showclix login onboarding page: an API URL, a magic link, two image
 * references and analytics that may be absent and default to null.
 */
package com.allevan.ticketing.providers.showclix.login

import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class ShowclixLoginOnboardingData(
    val apiUrl: String,
    val magicLink: String,
    val images: Images,
    val analytics: OnboardingPageLayoutData.OnboardingAnalytics? = null
) : ConditionParameter<ShowclixLoginOnboardingData> {

    /**
     * Returns the generated serializer so code that only holds a ConditionParameter can encode or
     * decode this type.
     */
    override fun serializer(): KSerializer<ShowclixLoginOnboardingData> = ShowclixLoginOnboardingData.serializer()

    /**
     * Images is also reused by ShowclixLoginOnboardingLayoutData, so changing its fields changes
     * both payloads.
     */
    @Serializable
    data class Images(
        val enterEmail: String,
        val emailSent: String
    )
}

package com.allevan.pelvalia.registration.model

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The registration screen's data: the address of the registration page, the onboarding page it is
 * shown as (its page id and analytics; none outside an onboarding), the feature to open once the
 * attendee is registered (none: the screen closes, or hands over to the onboarding), its
 * redirection hash and the screen it is tracked as.
 */
@Serializable
data class RegistrationLayoutData(
    val url: String,
    val onboardingPage: OnboardingPage? = null,
    @JvmField val featureInfo: FeatureInfo? = null,
    val redirectionHash: RedirectionHash,
    val screen: Screen,
) : ConditionParameter<RegistrationLayoutData> {
    /** What the redirection hash identifies: the page's address. */
    @JvmField
    val identifier: String? = redirectionHash.identifier

    override fun serializer(): KSerializer<RegistrationLayoutData> = Companion.serializer()

    /** The onboarding page the screen is shown as: its page id and analytics. */
    @Serializable
    data class OnboardingPage(val url: String, val analytics: Analytics? = null) {
        @Serializable
        data class Analytics(val name: String)
    }

    @Serializable
    data class Screen(val id: String)

    /** The analytics of the feature opened after registering, read from its parameters. */
    @Serializable
    data class Params(@JvmField val analytics: ScreenNameAnalytics? = null)
}

package com.allevan.interfacekit.onboarding.maincard

import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The parameters of an intro page: the main action card's [title] and [text], its main and skip
 * buttons, and the page's analytics.
 */
@Serializable
data class MainActionCardData(
    val title: String,
    val text: String? = null,
    val mainButton: MainActionCardDataActionButton? = null,
    val skipButton: MainActionCardDataActionButton? = null,
    val analytics: OnboardingPageLayoutData.OnboardingAnalytics? = null,
) : ConditionParameter<MainActionCardData> {
    override fun serializer(): KSerializer<MainActionCardData> = Companion.serializer()
}

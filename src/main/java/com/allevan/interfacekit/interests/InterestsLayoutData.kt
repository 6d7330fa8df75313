/*
 * Serializable condition parameter like InterestsData, but with no defaults: the subtitle and the
 * onboarding page layout data may be null but must be passed explicitly.
 */
package com.allevan.interfacekit.interests

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class InterestsLayoutData(
    val title: String,
    val subtitle: String?,
    val analytics: ScreenNameAnalytics,
    @JvmField val onboardingPageLayoutData: OnboardingPageLayoutData?,
) : ConditionParameter<InterestsLayoutData> {
    override fun serializer(): KSerializer<InterestsLayoutData> = Companion.serializer()
}

/*
 * Holds one onboarding page's serializable layout data: a required page id and optional analytics
 * naming the screen and, optionally, the feature.
 */
package com.allevan.interfacekit.onboarding.pages.ui

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageLayoutData(
    @JvmField val pageId: String,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) {
    @Serializable
    data class OnboardingAnalytics(
        val screenName: String,
        val featureName: String? = null,
    )
}

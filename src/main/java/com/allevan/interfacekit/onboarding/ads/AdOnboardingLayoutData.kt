package com.allevan.interfacekit.onboarding.ads

import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.Serializable

/**
 * What the ad page shows: the ad's [image] with its [accessibilityLabel], the seconds after which
 * the page goes on by itself, the [route] link a tap opens, the ad's analytics and the onboarding
 * page it is.
 */
@Serializable
data class AdOnboardingLayoutData(
    val analytics: Analytics,
    val image: String,
    val accessibilityLabel: String?,
    val autoCloseTimeout: Long?,
    @JvmField val route: String?,
    val onboardingPageLayoutData: OnboardingPageLayoutData,
) {
    @Serializable
    data class Analytics(
        val itemName: String,
        val itemId: String,
        val featureName: String?,
    )
}

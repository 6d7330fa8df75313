package com.allevan.interfacekit.onboarding

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.Serializable

/**
 * An onboarding to show: its [pages], the redirection hash that leads to it and the feature that
 * opens after it, if any; [shouldNavigateAfterStart] opens that feature once the onboarding starts.
 */
@Serializable
data class OnboardingContext(
    val redirectionHash: RedirectionHash?,
    val pages: List<OnboardingPageInfo>,
    val featureInfo: FeatureInfo?,
    val shouldNavigateAfterStart: Boolean,
)

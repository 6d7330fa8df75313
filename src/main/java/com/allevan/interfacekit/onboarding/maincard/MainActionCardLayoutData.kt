package com.allevan.interfacekit.onboarding.maincard

import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.Serializable

/**
 * What the main action card shows: its [title] and [text], its main and skip buttons, and the
 * onboarding page it is.
 */
@Serializable
data class MainActionCardLayoutData(
    val title: String,
    val text: String?,
    @JvmField val mainButton: MainActionCardDataActionButton?,
    @JvmField val skipButton: MainActionCardDataActionButton?,
    @JvmField val onboardingPageLayoutData: OnboardingPageLayoutData,
)

package com.allevan.interfacekit.onboarding.maincard

import com.allevan.interfacekit.onboarding.pages.OnboardingPageAction
import kotlinx.serialization.Serializable

/**
 * A button of the main action card: its [title] and the [action] it runs.
 */
@Serializable
data class MainActionCardDataActionButton(
    val title: String,
    @JvmField val action: OnboardingPageAction,
)

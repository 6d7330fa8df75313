package com.allevan.interfacekit.onboarding.recipe

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The onboarding configuration the content gives, null while it gives none.
 */
class OnboardingConfigurationHolder {
    val configuration = MutableStateFlow<OnboardingConfiguration?>(null)
}

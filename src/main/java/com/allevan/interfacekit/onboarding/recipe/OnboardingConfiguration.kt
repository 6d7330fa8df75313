/*
 * Wraps the ordered onboarding page list as a serializable ConditionParameter that supplies its
 * own serializer.
 */
package com.allevan.interfacekit.onboarding.recipe

import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class OnboardingConfiguration(
    val pages: List<OnboardingPageInfo>,
) : ConditionParameter<OnboardingConfiguration> {
    /**
     * Returns the kotlinx.serialization-generated serializer for this class.
     */
    override fun serializer(): KSerializer<OnboardingConfiguration> =
        Companion.serializer()
}

/*
 * Serializable page key that pairs a name with an integer version, so different versions of one
 * page compare as unequal.
 */
package com.allevan.interfacekit.onboarding.pages

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageKey(
    val name: String,
    val version: Int
) : ConditionParameter<OnboardingPageKey> {
    override fun serializer(): KSerializer<OnboardingPageKey> =
        Companion.serializer()
}

/*
 * Wraps the interest list as a serializable ConditionParameter that returns its own generated
 * serializer.
 */
package com.allevan.interfacekit.interests.recipe

import conditions.ConditionParameter
import kotlinx.serialization.Serializable

@Serializable
data class InterestsConfiguration(
    val interests: List<Interest>
): ConditionParameter<InterestsConfiguration> {

    override fun serializer() = InterestsConfiguration.serializer()
}

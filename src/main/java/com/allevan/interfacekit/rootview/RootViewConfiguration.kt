/*
 * Carries a FeatureInfo as a serializable ConditionParameter for the root view.
 */
package com.allevan.interfacekit.rootview

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RootViewConfiguration(
    val feature: FeatureInfo
) : ConditionParameter<RootViewConfiguration> {
    /**
     * Hands back the kotlinx-generated serializer, so generic callers can encode this type.
     */
    override fun serializer(): KSerializer<RootViewConfiguration> = Companion.serializer()
}

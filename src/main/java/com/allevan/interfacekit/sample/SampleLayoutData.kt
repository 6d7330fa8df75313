/*
 * Pairs a text and an image name with a RedirectionHash in a serializable ConditionParameter.
 */
package com.allevan.interfacekit.sample

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SampleLayoutData(
    val text: String,
    val imageName: String,
    val redirectionHash: RedirectionHash
) : ConditionParameter<SampleLayoutData> {
    override fun serializer(): KSerializer<SampleLayoutData> = Companion.serializer()
}

/*
 * Holds a text and an image name as a serializable ConditionParameter.
 */
package com.allevan.interfacekit.sample

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SampleData(
    @JvmField val text: String,
    @JvmField val imageName: String
) : ConditionParameter<SampleData> {
    override fun serializer(): KSerializer<SampleData> = Companion.serializer()
}

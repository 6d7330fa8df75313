package com.allevan.interfacekit.sample

import condition.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SampleData(
    val text: String,
    val imageName: String
) : ConditionParameter<SampleData> {
    /**
     * Generated serializer; encodes text and imageName under those property names.
     */
    override fun serializer(): KSerializer<SampleData> = Companion.serializer()
}

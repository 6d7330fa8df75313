/*
 * Wraps a default colour theme as a condition parameter that can serialize itself.
 */
package com.allevan.interfacekit.color

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ColorsConfiguration(
    val defaultTheme: ColorTheme,
) : ConditionParameter<ColorsConfiguration> {

    /**
     * Returns the generated serializer for this type.
     */
    override fun serializer(): KSerializer<ColorsConfiguration> = Companion.serializer()
}

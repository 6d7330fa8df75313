/*
 * Serializable parameters for a widget that shows one text string.
 */
package com.allevan.interfacekit.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class TextWidgetParameters(
    val text: String
) : ConditionParameter<TextWidgetParameters> {

    /**
     * Gives ConditionParameter callers the plugin-generated serializer for this class.
     */
    override fun serializer(): KSerializer<TextWidgetParameters> = Companion.serializer()
}

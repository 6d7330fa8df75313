/*
 * Holds optional colors for a button widget's background, border, title and image, each encoded
 * and decoded through ColorSerializer, and exposes its own serializer as a ConditionParameter.
 */
package com.allevan.interfacekit.widgets.initializer

import conditions.ConditionParameter
import app.theme.ColorSerializer
import com.allevan.interfacekit.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ButtonWidgetColors(
    @Serializable(with = ColorSerializer::class)
    val background: Color?,
    @Serializable(with = ColorSerializer::class)
    val border: Color?,
    @Serializable(with = ColorSerializer::class)
    val title: Color?,
    @Serializable(with = ColorSerializer::class)
    val image: Color?,
) : ConditionParameter<ButtonWidgetColors> {

    /**
     * Returns the serializer generated for this class.
     */
    override fun serializer(): KSerializer<ButtonWidgetColors> = ButtonWidgetColors.serializer()

}

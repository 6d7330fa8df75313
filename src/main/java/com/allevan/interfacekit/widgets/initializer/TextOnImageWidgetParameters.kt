/*
 * Holds serializable parameters for a widget that places a title, and optionally body text, over a
 * named image, with optional tap routing and an accessibility label.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import com.allevan.interfacekit.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter
import app.theme.ColorSerializer

@Serializable
data class TextOnImageWidgetParameters(
    val imageName: String,
    val title: Text,
    val body: Text? = null,
    val onTap: OnTap? = null,
    val accessibilityLabel: String? = null,
) : ConditionParameter<TextOnImageWidgetParameters> {
    @Serializable
    data class OnTap(val routeLink: String, val analytics: ItemNameAnalytics)

    @Serializable
    data class Text(
        val text: String,
        @Serializable(with = ColorSerializer::class)
        val color: Color
    )

    /**
     * Gives ConditionParameter callers the plugin-generated serializer; body, onTap and
     * accessibilityLabel default to null, so decoded input may leave them out.
     */
    override fun serializer(): KSerializer<TextOnImageWidgetParameters> = Companion.serializer()
}

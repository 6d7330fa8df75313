/*
 * Models a card collection widget for kotlinx.serialization: an optional title plus a list of
 * items, each with a style, an optional label and tap value, a required accessibility label and
 * analytics. Each property maps to the JSON key in its SerialName. Properties with defaults may be
 * missing from the input. Decoding fails if any property without a default is absent, such as
 * items, style or itemName.
 */
package com.allevan.interfacekit.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

/** Parameter for a card collection widget. */
@Serializable
data class CardCollectionWidgetParameters(
    @SerialName(value = "title") val title: String? = null,
    @SerialName(value = "items") val items: List<Item>
) : ConditionParameter<CardCollectionWidgetParameters> {

    /**
     * Returns the companion's generated serializer, so code that holds only a ConditionParameter
     * can still encode or decode this type.
     */
    override fun serializer(): KSerializer<CardCollectionWidgetParameters> = Companion.serializer()

    /** Styling of a card collection item */
    @Serializable
    data class Style(
        @SerialName(value = "type") val type: CardCollectionItemStyle,
        @SerialName(value = "backgroundImage") val backgroundImage: String? = null,
        @SerialName(value = "icon") val icon: String? = null
    )

    /** Analytics of a card collection item. */
    @Serializable
    data class Analytics(
        @JvmField @SerialName(value = "itemName") val itemName: String,
        @JvmField @SerialName(value = "itemId") val itemId: String? = null
    )

    /** A card collection item. */
    @Serializable
    data class Item(
        @SerialName(value = "style") val style: Style,
        @SerialName(value = "label") val label: String? = null,
        @SerialName(value = "accessibilityLabel") val accessibilityLabel: String,
        @SerialName(value = "onTap") val onTap: String? = null,
        @SerialName(value = "analytics") val analytics: Analytics
    )
}

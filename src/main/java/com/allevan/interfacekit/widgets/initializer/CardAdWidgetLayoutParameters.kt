package com.allevan.interfacekit.widgets.initializer

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A card ad: its content image and accessibility label, the link a tap opens (none makes the card
 * untappable) and the analytics of its impressions and taps.
 */
@Serializable
data class CardAdWidgetLayoutParameters(
    @JvmField val image: String,
    @JvmField val accessibilityLabel: String? = null,
    @JvmField val link: String? = null,
    @JvmField val analytics: Analytics,
) : ConditionParameter<CardAdWidgetLayoutParameters> {
    override fun serializer(): KSerializer<CardAdWidgetLayoutParameters> = Companion.serializer()

    @Serializable
    data class Analytics(
        @JvmField val itemName: String,
        @JvmField val itemId: String? = null,
    )
}

/*
 * Serializable parameters for a full-width image carousel: a list of images shown at one ratio,
 * where each image may carry a tap action with a route link and analytics. serializer() hands the
 * generated companion serializer to the ConditionParameter contract.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
public data class FullWidthImageCarouselWidgetParameters(
    val images: List<Image>,
    val ratio: Float,
) : ConditionParameter<FullWidthImageCarouselWidgetParameters> {
    override fun serializer(): KSerializer<FullWidthImageCarouselWidgetParameters> = Companion.serializer()

    @Serializable
    public data class Image(
        val imageName: String,
        val accessibilityLabel: String,
        val onTap: OnTap? = null,
    )

    @Serializable
    public data class OnTap(
        val routeLink: String,
        val analytics: ItemNameAnalytics,
    )
}

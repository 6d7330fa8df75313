package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteSerializer
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * An image widget: its light and optional dark content image, its accessibility label, the
 * analytics of its taps and the route a tap opens (none makes it untappable).
 */
@Serializable
data class ImageWidgetParameters(
    @JvmField val image: Image,
    @JvmField val accessibilityLabel: String? = null,
    @JvmField val analytics: ItemNameAnalytics,
    @Serializable(RouteSerializer::class)
    @JvmField val onTap: Route? = null,
) : ConditionParameter<ImageWidgetParameters> {
    override fun serializer(): KSerializer<ImageWidgetParameters> = Companion.serializer()

    @Serializable
    data class Image(
        @JvmField val light: String,
        @JvmField val dark: String? = null,
    )
}

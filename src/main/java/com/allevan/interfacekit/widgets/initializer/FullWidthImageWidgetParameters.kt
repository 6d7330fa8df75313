package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

/**
 * onTap is decoded through RouteSerializer into a Route; both it and accessibilityLabel may be
 * omitted.
 */
@Serializable
public data class FullWidthImageWidgetParameters(
    val image: Image,
    val accessibilityLabel: String? = null,
    val analytics: ItemNameAnalytics,
    @Serializable(RouteSerializer::class)
    val onTap: Route? = null,
) : ConditionParameter<FullWidthImageWidgetParameters> {
    override fun serializer(): KSerializer<FullWidthImageWidgetParameters> = Companion.serializer()

    /**
     * light is required; dark may be null or omitted.
     */
    @Serializable
    public data class Image(
        val light: String,
        val dark: String? = null,
    )
}

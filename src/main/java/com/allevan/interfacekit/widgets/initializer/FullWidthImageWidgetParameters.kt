/*
 * Serializable parameters for a single image widget: a light image name with an optional dark one,
 * an optional accessibility label, analytics and an optional tap route. @JvmField exposes each
 * property to Java as a plain field.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
public data class ImageWidgetParameters(
    @JvmField
    val image: Image,
    @JvmField
    val accessibilityLabel: String? = null,
    @JvmField
    val analytics: ItemNameAnalytics,
    @Serializable(RouteSerializer::class)
    @JvmField
    val onTap: Route? = null,
) : ConditionParameter<ImageWidgetParameters> {
    override fun serializer(): KSerializer<ImageWidgetParameters> = Companion.serializer()

    @Serializable
    public data class Image(
        @JvmField
        val light: String,
        @JvmField
        val dark: String? = null,
    )
}

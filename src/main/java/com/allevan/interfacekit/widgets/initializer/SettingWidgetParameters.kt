/*
 * Describes a settings widget as serializable data: a required title, an optional subtitle, and a
 * tap action that pairs a route link with analytics.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import com.allevan.interfacekit.color.Color
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.theme.ColorSerializer

@Serializable
public data class SettingWidgetParameters(
    @JvmField val title: Label,
    @JvmField val subtitle: Label? = null,
    @JvmField val onTap: OnTap,
) : ConditionParameter<SettingWidgetParameters> {

    /**
     * A text with an optional color; the color is encoded through ColorSerializer.
     */
    @Serializable
    public data class Label(
        @JvmField val label: String,
        @Serializable(with = ColorSerializer::class) @JvmField val color: Color? = null,
    )

    @Serializable
    public data class OnTap(
        @JvmField val routeLink: String,
        @JvmField val analytics: ItemNameAnalytics,
    )

    /**
     * Returns the plugin-generated serializer for the ConditionParameter contract.
     */
    override fun serializer(): KSerializer<SettingWidgetParameters> =
        Companion.serializer()
}

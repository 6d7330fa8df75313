/*
 * Describes a banner widget's content as serializable data: a required title, an optional subtitle
 * and an optional button whose tap carries a route link and analytics data. Absent optional fields
 * default to null when decoded.
 */
package com.allevan.interfacekit.widgets.initializer

import conditions.ConditionParameter
import com.allevan.core.metrics.ItemNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BannerWidgetParameters(
    @JvmField val title: String,
    @JvmField val subtitle: String? = null,
    @JvmField val button: Button? = null,
) : ConditionParameter<BannerWidgetParameters> {

    /**
     * Returns the generated serializer, so code that holds a ConditionParameter can encode or
     * decode this type without knowing it statically.
     */
    override fun serializer(): KSerializer<BannerWidgetParameters> = BannerWidgetParameters.serializer()

    @Serializable
    data class Button(
        @JvmField val text: String,
        @JvmField val icon: String,
        @JvmField val onTap: OnTap
    )

    @Serializable
    data class Image(
        val light: String,
        val dark: String? = null,
    )

    @Serializable
    data class OnTap(
        @JvmField val routeLink: String,
        @JvmField val analytics: ItemNameAnalytics,
    )
}

package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The links of a links collection, in their order: each an icon (a content image, tinted when
 * [Link.shouldColor]) with its text as label unless [Link.hideLabel], and the link a tap opens.
 */
@Serializable
data class LinksCollectionWidgetParameters(
    @JvmField val links: List<Link>,
) : ConditionParameter<LinksCollectionWidgetParameters> {

    @Serializable
    data class Link(
        @JvmField val text: String? = null,
        @JvmField val icon: String,
        @JvmField val shouldColor: Boolean = false,
        @JvmField val onTap: String,
        @JvmField val analytics: ItemNameAnalytics? = null,
        @JvmField val hideLabel: Boolean = false,
        @JvmField val accessibilityLabel: String? = null,
    )

    override fun serializer(): KSerializer<LinksCollectionWidgetParameters> = Companion.serializer()
}

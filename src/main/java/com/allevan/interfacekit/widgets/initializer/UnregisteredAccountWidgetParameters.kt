/*
 * Serializable parameters for a widget shown to an unregistered account: a description plus one
 * button whose tap carries a route link and an analytics item.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class UnregisteredAccountWidgetParameters(
    @JvmField val description: String,
    @JvmField val button: Button,
) : ConditionParameter<UnregisteredAccountWidgetParameters> {

    /**
     * Returns the generated serializer of this class, so code that only sees the generic
     * ConditionParameter can still encode this exact type.
     */
    override fun serializer(): KSerializer<UnregisteredAccountWidgetParameters>
        = Companion.serializer()

    @Serializable
    data class Button(
        @JvmField val title: String,
        @JvmField val onTap: OnTap,
    )

    @Serializable
    data class OnTap(
        @JvmField val routeLink: String,
        @JvmField val analytics: ItemNameAnalytics,
    )
}

package com.allevan.interfacekit.widgets.initializer

import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteSerializer
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A button widget: its title, the content image of its optional icon and the route a tap opens.
 */
@Serializable
data class ButtonWidgetParameters(
    @JvmField val title: String,
    @JvmField val icon: String? = null,
    @Serializable(RouteSerializer::class)
    @JvmField val route: Route,
) : ConditionParameter<ButtonWidgetParameters> {
    override fun serializer(): KSerializer<ButtonWidgetParameters> = Companion.serializer()
}

package com.allevan.interfacekit.topbar

import kotlinx.serialization.Serializable

/**
 * A button of a screen's top bar: its title or icon, the label read out for it, and the route
 * link a tap opens.
 */
@Serializable
data class TopBarButton(
    val title: String? = null,
    val icon: String? = null,
    val accessibilityLabel: String? = null,
    val onTap: String? = null,
)

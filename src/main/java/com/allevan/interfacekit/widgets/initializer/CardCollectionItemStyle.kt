package com.allevan.interfacekit.widgets.initializer

import kotlinx.serialization.Serializable

/**
 * The kind of a card collection item's card, by its size: a small square card, two to the width of
 * the screen, or a large card as wide as the screen.
 */
@Serializable
enum class CardCollectionItemStyle {
    small,
    large,
}

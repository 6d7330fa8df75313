package com.allevan.interfacekit.textstyle.subsystem

/**
 * The root of the text style tree; its key starts every style path.
 */
object TextStyles : TextStyleNode(null) {
    override fun getStyleKey(): String = "default"
}

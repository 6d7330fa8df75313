package com.allevan.interfacekit.filtering.filteringbar.ui

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode

/**
 * The filtering bar's text styles, under "filteringBar" in the content's text style tree (its
 * "chip" and "button").
 */
class FilteringBarCallbacks(parent: TextStyleNode) : TextStyleNode(parent) {
    override fun getStyleKey(): String = "filteringBar"
}

package com.allevan.interfacekit.textstyle.subsystem

import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks

/**
 * The root of the text style tree; its key starts every style path.
 */
object TextStyles : TextStyleNode(null) {
    override fun getStyleKey(): String = "default"

    /** The tree's root node. */
    @JvmField
    val root: TextStyleNode = this

    @JvmField
    val filterOption = FilterOptionTextStyle(this)

    /** The filtering bar's chips and mode button. */
    @JvmField
    val filteringBar = FilteringBarCallbacks(this)

    /** A filter selector's options: [item] styles an option row. */
    class FilterOptionTextStyle(parent: TextStyleNode) : TextStyleNode(parent) {
        override fun getStyleKey(): String = "filterOption"

        @JvmField
        val item = Item(this)

        class Item(parent: TextStyleNode) : TextStyleNode(parent) {
            override fun getStyleKey(): String = "item"
        }
    }
}

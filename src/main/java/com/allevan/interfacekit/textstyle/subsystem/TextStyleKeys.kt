package com.allevan.interfacekit.textstyle.subsystem

/**
 * The text style presets by family, as the widgets name them.
 */
object TextStyleKeys {
    object Body {
        @JvmField
        val bodyXS = ResolvedTextStyle.TextStyleType.bodyXS
    }
}

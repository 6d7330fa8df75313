package com.allevan.interfacekit.textstyle.subsystem

import android.graphics.Typeface

/**
 * A text style ready to be applied: its typeface and its size in dp.
 */
data class ResolvedTextStyle(
    @JvmField val typeface: Typeface,
    val fontSize: Float,
) {
    /**
     * The app's text style presets, each with its size in dp; titles and headlines are bold.
     */
    enum class TextStyleType(val fontSize: Float, private val bold: Boolean) {
        titleXXL(34f, true),
        titleXL(28f, true),
        titleL(24f, true),
        titleM(20f, true),
        titleS(18f, true),
        titleXS(12f, true),
        headlineL(16f, true),
        headlineM(15f, true),
        headlineS(12f, true),
        bodyXL(18f, false),
        bodyL(16f, false),
        bodyM(15f, false),
        bodyS(14f, false),
        bodyXS(12f, false),
        footnoteL(14f, false),
        footnoteM(14f, false),
        captionL(10f, false),
        captionS(10f, false);

        val typeface: Lazy<Typeface> = lazy { if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }

        val style: ResolvedTextStyle get() = ResolvedTextStyle(typeface.value, fontSize)
    }
}

package com.allevan.interfacekit.color

/** The palette's default colours: the loader's, black by day and white at night. */
class ColorPalette(val defaults: Defaults) {
    class Defaults(val loader: Color)

    /** A colour of the current theme, resolved for the current day or night mode when asked. */
    class ThemeColor(private val role: (ThemeColors) -> Color) {
        fun resolve(): Int = role(ThemeColors.current()).toArgb()
    }

    /** A palette entry: its theme colour. */
    class Entry(@JvmField val value: ThemeColor)

    companion object {
        fun current() = ColorPalette(Defaults(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())))

        /** The theme's accent colour. */
        @JvmField
        val accent = Entry(ThemeColor { it.accent.primary })
    }
}

package com.allevan.interfacekit.color

/**
 * Gives the current theme's colours: [current] at the time of the call, [palette] as they were
 * when the provider was made.
 */
class ColorProvider {
    /** The theme's colours, as a palette. */
    class Palette(@JvmField val colors: ThemeColors)

    @JvmField
    val palette = Palette(ThemeColors.current())

    fun current(): ThemeColors = ThemeColors.current()

    /**
     * The interests picker's colours, overridden under "interests" (its confirm button's label
     * under "text"), else the default background and the fallback label colour.
     */
    class Interests {
        @JvmField
        val colors = ColorSet("interests", Colors.defaults().background.primary, ColorScheme.fallback().palette.label)
    }

    /** Makes a provider of the colours in force. */
    object Holder {
        @JvmStatic
        fun get(): ColorProvider = ColorProvider()
    }

    companion object {
        @JvmField
        val INSTANCE = ColorProvider()
    }
}

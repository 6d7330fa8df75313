package com.allevan.interfacekit.color

import app.di.locator.ServiceLocator
import app.ui4.ColorResolver

/**
 * The colours of a part of the interface (a top bar, a screen): each found under the part's key
 * in the content's colour overrides, else its default.
 */
open class ColorScheme(
    private val key: String,
    private val background: Color,
    @JvmField val fallbackColor: Color,
) {
    /** The override path of the colour [name] of this part. */
    fun colorKey(name: String): ArrayList<String> = arrayListOf(key, name)

    /** The override path of the values under [name] of this part, e.g. its status bar style. */
    fun filterValues(name: String): List<String> = colorKey(name)

    fun backgroundColor(): Int = ColorResolver.resolveColor(ServiceLocator.container, colorKey("background"), background)

    fun foregroundColor(): Int = ColorResolver.resolveColor(ServiceLocator.container, colorKey("foreground"), fallbackColor)

    /** The colours a part falls back to when neither the content nor its scheme gives one. */
    class Fallback {
        @JvmField
        val palette = Palette()

        /** Labels black by day and white at night; activity indicators grey. */
        class Palette {
            @JvmField
            val label = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())

            @JvmField
            val activityIndicator = Color(0xFF808080.toInt(), null)

            /** Icons and buttons: black by day, white at night. */
            @JvmField
            val primary = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())
        }
    }

    /** The theme's default colours by role, each in its [Tones]. */
    class Palette(@JvmField val text: Tones, @JvmField val icon: Tones, @JvmField val shadow: Tones)

    class Tones(@JvmField val primary: Color, @JvmField val secondary: Color)

    /** The current theme's colours by role (as the lists' lazy defaults read them). */
    object Provider {
        @JvmStatic
        fun current(): ThemeColors = ThemeColors.current()
    }

    companion object {
        @JvmStatic
        fun fallback(): Fallback = Fallback()

        val DEFAULT = Palette(
            text = Tones(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()), Color(0xFF6C6C70.toInt(), 0xFFAEAEB2.toInt())),
            icon = Tones(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()), Color(0xFF6C6C70.toInt(), 0xFFAEAEB2.toInt())),
            shadow = Tones(Color(0x33000000, 0x33000000), Color(0x1A000000, 0x1A000000)),
        )
    }
}

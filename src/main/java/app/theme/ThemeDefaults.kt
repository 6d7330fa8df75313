package app.theme

import com.allevan.interfacekit.color.ThemeColors

/** The theme's defaults: [value], the theme's colours as they stood when first read. */
class ThemeDefaults private constructor(@JvmField val value: ThemeColors) {
    companion object {
        @JvmField
        val instance = ThemeDefaults(ThemeColors.current())
    }
}

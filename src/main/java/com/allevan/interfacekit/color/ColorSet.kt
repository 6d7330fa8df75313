package com.allevan.interfacekit.color

import androidx.compose.runtime.Composer

/**
 * The colours of a screen whose parts (its label, its activity indicator, its buttons) are each
 * overridden under the screen's key.
 */
class ColorSet(key: String, background: Color, fallbackColor: Color) : ColorScheme(key, background, fallbackColor) {
    /** The override path of the colour of the part [name]. */
    fun colorsFor(name: String): ArrayList<String> = colorKey(name)

    /** The Compose colour of the part [name]: the content's, else [default]'s. */
    fun resolve(name: String, default: () -> Color, composer: Composer): Long = composeColor(colorsFor(name), default, composer)

    companion object {
        /** The colours a part falls back to, as [ColorScheme.fallback] gives them. */
        fun defaultColors(): Fallback = fallback()
    }
}

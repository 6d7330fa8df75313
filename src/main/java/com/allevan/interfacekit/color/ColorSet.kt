package com.allevan.interfacekit.color

/**
 * The colours of a screen whose parts (its label, its activity indicator, its buttons) are each
 * overridden under the screen's key.
 */
class ColorSet(key: String, background: Color, fallbackColor: Color) : ColorScheme(key, background, fallbackColor) {
    /** The override path of the colour of the part [name]. */
    fun colorsFor(name: String): ArrayList<String> = colorKey(name)
}

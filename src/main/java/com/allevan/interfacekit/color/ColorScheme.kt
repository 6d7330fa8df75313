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
}

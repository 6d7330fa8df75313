package com.allevan.interfacekit.color

/**
 * The colour a screen's scheme gives the system bars around it: its background colour.
 */
class ColorSchemeWrapper(private val scheme: ColorScheme) {
    fun getColor(): Int = scheme.backgroundColor()
}

package com.allevan.interfacekit.color

/** The interface's colours: the current theme's, as the theme's default value supplier reads them. */
class InterfaceColors {
    companion object

    object Accessor {
        @JvmStatic
        fun current(): ThemeColors = ThemeColors.current()
    }
}

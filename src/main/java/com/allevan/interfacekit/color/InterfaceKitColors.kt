package com.allevan.interfacekit.color

/**
 * The colours of the interface kit's own screens.
 */
object InterfaceKitColors {
    /**
     * The project switching dialog: the content's overrides under "projectSwitching", else the
     * default background and the fallback palette.
     */
    @JvmStatic
    val scheme: ColorSet
        get() = ColorSet("projectSwitching", Colors.defaults().background.primary, ColorScheme.fallback().palette.label)
}

package com.allevan.interfacekit.color

/**
 * The colours of a screen's navigation controls (its top bar, back and close buttons): the
 * content's overrides under "navigation", else the colours of the screen's [scheme].
 */
class NavigationColors(scheme: ColorScheme) : ColorScheme(
    "navigation",
    Color(scheme.backgroundColor(), null),
    Color(scheme.foregroundColor(), null),
)

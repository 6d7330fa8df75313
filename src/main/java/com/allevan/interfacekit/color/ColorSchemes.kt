package com.allevan.interfacekit.color

/**
 * The colours of the project switcher: the content's overrides under "projectSwitcher", else the
 * default background, the fallback label colour and the default button colours.
 */
object ColorSchemes {
    @JvmStatic
    val norriTia: ProjectSwitcherColors
        get() = ProjectSwitcherColors()

    class ProjectSwitcherColors : ColorScheme("projectSwitcher", Colors.defaults().background.primary, ColorScheme.fallback().palette.label) {
        /** Its Continue button's colours, under "projectSwitcher" > "button". */
        val button = ButtonColors("projectSwitcher")
    }
}

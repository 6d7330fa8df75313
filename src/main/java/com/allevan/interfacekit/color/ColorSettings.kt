package com.allevan.interfacekit.color

/** The colour settings in force: the current [theme]. */
class ColorSettings(@JvmField val theme: Theme) {
    /** A theme: its [colors]. */
    class Theme(@JvmField val colors: ThemeColors)

    companion object {
        /** The settings of the current theme, read at the time of the call. */
        val instance: ColorSettings get() = ColorSettings(Theme(ThemeColors.current()))
    }
}

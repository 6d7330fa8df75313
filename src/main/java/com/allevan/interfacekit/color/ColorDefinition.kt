package com.allevan.interfacekit.color

/** The default colours of the widgets' texts. */
class ColorDefinition {
    /** Black titles and initials and dark grey subtitles by day, white and light grey at night. */
    class Defaults {
        val textColors = TextColors(
            title = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
            subtitle = Color(0xFF616161.toInt(), 0xFFBDBDBD.toInt()),
            initials = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
        )
    }

    class TextColors(val title: Color, val subtitle: Color, val initials: Color)

    companion object {
        @JvmStatic
        fun defaults(): Defaults = Defaults()
    }
}

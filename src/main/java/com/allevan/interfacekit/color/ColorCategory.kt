package com.allevan.interfacekit.color

/**
 * A group of colours that the content may override under [path] (e.g. `geoMap`, `pin`), each
 * falling back to a default of the palette.
 */
class ColorCategory(private vararg val path: String) {
    /** The override path of the colour [name] of this group. */
    fun keyPath(name: String): ArrayList<String> = arrayListOf(*path, name)

    /** The palette's defaults: black content, white glyphs and buttons, a grey shadow. */
    class Defaults {
        @JvmField val content = Content(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()), Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
        @JvmField val label = Label(Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()))
        @JvmField val fill = Fill(Color(0xFFFFFFFF.toInt(), 0xFF2B2B2B.toInt()))
        @JvmField val elevation = Elevation(Color(0x66000000, null))
    }

    class Content(@JvmField val marker: Color, @JvmField val icon: Color)
    class Label(@JvmField val glyph: Color)
    class Fill(@JvmField val button: Color)
    class Elevation(@JvmField val shadow: Color)

    companion object {
        fun defaults(): Defaults = Defaults()
    }
}

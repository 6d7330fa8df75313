package com.allevan.interfacekit.color

/** The colour systems of the widgets: each a key in the content's colours, its palettes under it. */
class ColorSystems {
    /** The colour system under [key]. */
    class ColorSystem(private val key: String) {
        /** The override path of the palette [name] ("title", "subtitle", "initials"). */
        fun paletteFor(name: String): ArrayList<String> = arrayListOf(key, name)
    }
}

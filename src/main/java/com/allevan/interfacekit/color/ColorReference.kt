package com.allevan.interfacekit.color

/**
 * A colour of a part of the interface that the content overrides under the part's [path]; its
 * states or sub-parts are overridden under [childPath].
 */
class ColorReference(private vararg val path: String) {
    /** The override path of [name] under this colour. */
    fun childPath(name: String): ArrayList<String> = arrayListOf(*path, name)

    /** The colour that references fall back to when the content overrides none: the theme's primary one. */
    class Defaults(@JvmField val fallback: ThemeColors.Swatch) {
        companion object {
            @JvmStatic
            fun get(): Defaults = Defaults(ThemeColors.current().primary)
        }
    }

    companion object
}

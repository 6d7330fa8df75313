package com.allevan.interfacekit.color

/**
 * A node of the colour override tree: its [key] follows its parent's, so that a colour [path]
 * names where the content's colours configuration overrides it (e.g. ["tags", "pill", "border"]).
 * A root node starts from the theme's [ColorConfiguration].
 */
abstract class ColorNode private constructor(
    private val parent: ColorNode?,
    @JvmField val configuration: ColorConfiguration?,
) {
    constructor(parent: ColorNode) : this(parent, parent.configuration)

    constructor(configuration: ColorConfiguration) : this(null, configuration)

    abstract fun key(): String

    /** The override path of the colour [name] under this node. */
    fun path(name: String): ArrayList<String> = nodePath().apply { add(name) }

    private fun nodePath(): ArrayList<String> = (parent?.nodePath() ?: ArrayList()).apply { add(key()) }

    /** The colours a node's part falls back to when the content overrides none. */
    object Defaults {
        @JvmStatic
        fun palette(): Palette = Palette()
    }

    /** Borders light grey (dark grey at night), backgrounds near white (near black), labels black (white). */
    class Palette {
        @JvmField
        val border = Entry(Color(0xFFC7C7CC.toInt(), 0xFF48484A.toInt()))

        @JvmField
        val background = Entry(Color(0xFFF2F2F7.toInt(), 0xFF1C1C1E.toInt()))

        @JvmField
        val label = Entry(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
    }

    class Entry(@JvmField val argb: Color)

    /** Text black (white at night), muted text and outlines grey. */
    class Roles {
        @JvmField
        val text = Text(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()), Color(0xFF6C6C70.toInt(), 0xFFAEAEB2.toInt()))

        @JvmField
        val outline = Outline(Color(0xFFC7C7CC.toInt(), 0xFF48484A.toInt()))
    }

    class Text(@JvmField val primary: Color, @JvmField val secondary: Color)

    class Outline(@JvmField val secondary: Color)

    companion object {
        /** The colours of text and outlines that a part falls back to. */
        fun defaults(): Roles = Roles()
    }
}

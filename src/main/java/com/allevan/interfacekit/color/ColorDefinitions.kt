package com.allevan.interfacekit.color

/**
 * The colours the event's date pickers fall back to when the content overrides none: cards and
 * backgrounds near white (near black at night), labels black (white).
 */
object ColorDefinitions {
    @JvmStatic
    fun defaults(): Defaults = Defaults

    object Defaults {
        val fallback: Fallback
            get() = Fallback
    }

    object Fallback {
        val cardBackground = Color(0xFFF2F2F7.toInt(), 0xFF2C2C2E.toInt())
        val background = Color(0xFFFFFFFF.toInt(), 0xFF1C1C1E.toInt())
        val label = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())
    }
}

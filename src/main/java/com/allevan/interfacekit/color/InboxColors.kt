package com.allevan.interfacekit.color

import app.di.locator.ServiceLocator
import app.ui4.ColorResolver

/**
 * The colours of the inbox screen: the content's overrides under "inbox", else the default
 * background and black text by day, white at night.
 */
class InboxColors : ColorScheme("inbox", Colors.defaults().background.primary, Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())) {
    /** The path of the inbox colour [name]. */
    fun colors(name: String): ArrayList<String> = colorKey(name)

    val topBarColors: ColorScheme get() = NavigationColors(this)

    val emptyState = EmptyStateColors(colorKey("emptyState"), fallbackColor)

    /** The colours of an empty state's texts, under [path]. */
    class EmptyStateColors(private val path: List<String>, private val fallback: Color) {
        fun color(name: String): Int = ColorResolver.resolveColor(ServiceLocator.container, ArrayList(path + name), fallback)
    }
}

val Colors.inbox: InboxColors get() = InboxColors()

package app.colors

import app.lists.EmptyTextColors
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors

/**
 * The colours of the list screens: the content's overrides under "lists" ("background",
 * "foreground", "separator", "emptyTitle", "emptySubtitle"), else a transparent background (the
 * window's shows through) and black text by day, white at night.
 */
object ColorPalettes : ColorScheme("lists", Color(0, null), Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())) {
    /** The keys under which the content may give the list colour [name]. */
    fun colorCandidates(name: String): ArrayList<String> = colorKey(name)

    /** The same keys, as the performers list names them. */
    fun colorPatterns(name: String): ArrayList<String> = colorKey(name)

    fun background(): Int = backgroundColor()

    val background: Int get() = backgroundColor()

    val filteringBar: FilteringBarColors get() = FilteringBarColors.current()

    val emptyText: EmptyTextColors
        get() = EmptyTextColors(
            app.ui4.ColorResolver.resolveColor(app.di.locator.ServiceLocator.container, colorKey("emptyTitle"), fallbackColor),
            app.ui4.ColorResolver.resolveColor(app.di.locator.ServiceLocator.container, colorKey("emptySubtitle"), fallbackColor),
        )
}

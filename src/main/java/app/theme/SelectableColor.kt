package app.theme

import app.di.locator.ServiceLocator
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorScheme

/**
 * The colours of a view that can be pressed and selected (e.g. an item of the schedule's
 * timeline), each found under [key] in the content's colour overrides (`normal`, `pressed`,
 * `selected`, ...), else its default.
 */
class SelectableColor(
    key: String,
    private val normal: Color,
    private val pressed: Color,
    private val selected: Color,
) : ColorScheme(key, normal, selected) {

    /** The override path of the colour of the state [name]. */
    fun stateColor(name: String): ArrayList<String> = colorKey(name)

    fun normalColor(): Color = normal

    fun pressedColor(): Color = pressed

    /** The colour of the selected view. */
    fun selectedColor(): Int = ColorResolver.resolveColor(ServiceLocator.container, stateColor("selected"), selected)
}

package event.color

import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.ThemeColors

/** The colours of the event's screens. */
object ColorsHolder {
    /** The reminders picker's colours. */
    val colors: RemindersColors get() = RemindersColors()
}

/**
 * The colours of the reminders picker: the content's overrides under "reminders", else the default
 * background and the theme's text colour.
 */
class RemindersColors : ColorScheme("reminders", Colors.defaults().background.primary, ThemeColors.current().text.primary) {
    val colorSchemeValue: Values get() = Values(this)

    /** The background as a colour, and the override path of each other colour. */
    class Values(private val scheme: ColorScheme) {
        val background: Int get() = scheme.backgroundColor()

        fun getList(name: String): ArrayList<String> = scheme.colorKey(name)
    }
}

package app.activity.theme

import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.ColorSet
import com.allevan.interfacekit.color.Colors

/** The activity screens' colours, overridden in the content under "activity". */
object ActivityTheme {
    val colors: ColorSet
        get() = ColorSet("activity", Colors.defaults().background.primary, ColorScheme.fallback().palette.label)
}

package theming

import app.locale.LocaleSettings
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color

/** The colour the content gives under [path], else [fallback]. */
fun LocaleSettings.resolveColor(path: ArrayList<String>, fallback: Color): Int = ColorResolver.resolveColor(this, path, fallback)

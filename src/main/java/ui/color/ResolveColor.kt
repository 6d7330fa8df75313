package ui.color

import app.locale.LocaleSettings
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color

/** The colour the content gives under [keys], else [default], as [ColorResolver] finds it. */
fun resolveColor(settings: LocaleSettings, keys: ArrayList<String>, default: Color): Int = ColorResolver.resolveColor(settings, keys, default)

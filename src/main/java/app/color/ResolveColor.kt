package app.color

import app.locale.LocaleSettings
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color

/** The colour at [path] in the content's colours, else [default]; as [ColorResolver.resolveColor]. */
fun resolveColor(container: LocaleSettings, path: ArrayList<String>, default: Color): Int = ColorResolver.resolveColor(container, path, default)

package app.theme

import app.colors.ColorPalettes

/** The colours of the list screens, as the performers list reads them. */
object AppColors {
    val colors: ColorPalettes get() = ColorPalettes
}

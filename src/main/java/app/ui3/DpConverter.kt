package app.ui3

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels into pixels of the device's screen.
 */
object DpConverter {
    @JvmStatic
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toPx(dp: Int): Int = toPx(dp.toFloat()).roundToInt()

    /** [dp] in whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = toPx(dp)

    /** [dp] in whole pixels, as the tab bar's and the map's sizes are given. */
    @JvmStatic
    fun dp(dp: Int): Int = toPx(dp)

    /** Gives [view]'s shadow the colour [color]. */
    @JvmStatic
    fun applyTint(view: android.view.View, color: Int) {
        view.outlineAmbientShadowColor = color
        view.outlineSpotShadowColor = color
    }
}

// Stands for androidx.compose.ui.draw.ShadowKt (its shadow modifier) under its obfuscated name in
// the decompiled code; colours come as their packed values.
package Fe

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object a_2 {
    /** shadow(elevation, shape, clip, ambientColor, spotColor); mask bit 4 leaves clip at its default. */
    @JvmStatic
    fun p(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, defaults: Int): Modifier =
        modifier.shadow(Dp(elevation), shape, clip = elevation > 0f, ambientColor = Color(ambientColor.toULong()), spotColor = Color(spotColor.toULong()))
}

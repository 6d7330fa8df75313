// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt under its obfuscated name in the
// decompiled code: the circle shape and a rounded-corner shape of a dp radius.
package F

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}

// Stands for androidx.compose.foundation.layout.PaddingKt under its obfuscated name in the
// decompiled code; dimensions come as plain dp values.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    @JvmStatic
    fun d(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** padding(start, top, end, bottom); mask bits 1, 2, 4 and 8 mark sides left at their default 0 dp. */
    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) Dp(0f) else Dp(start),
            top = if (defaults and 2 != 0) Dp(0f) else Dp(top),
            end = if (defaults and 4 != 0) Dp(0f) else Dp(end),
            bottom = if (defaults and 8 != 0) Dp(0f) else Dp(bottom),
        )
}

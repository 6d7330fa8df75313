// Stands for androidx.compose.foundation.ClickableKt under its obfuscated name in the decompiled
// code. The code passes no interaction source, which this Compose version requires: a new one is
// given in its place.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object c_2 {
    /** clickable; mask bits 4, 8 and 16 mark enabled, onClickLabel and role left at their defaults. */
    @JvmStatic
    fun b(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource ?: MutableInteractionSource(),
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        onClick = onClick,
    )
}

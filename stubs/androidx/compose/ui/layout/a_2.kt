// Stands for androidx.compose.ui.layout.LayoutModifierKt (its layout modifier) under its obfuscated
// name in the decompiled code.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    fun a(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = Modifier.layout(measure)
}

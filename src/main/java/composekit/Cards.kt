@file:JvmName("CardsKt")

package composekit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * An outlined card built from foundation: [content] in a column clipped to [shape], with a
 * [borderWidth] dp border of [borderColor] (a packed colour).
 */
@Composable
fun OutlinedCard(shape: Shape, borderWidth: Float, borderColor: Long, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.border(BorderStroke(Dp(borderWidth), Color(borderColor.toULong())), shape).clip(shape), content = content)
}

@file:JvmName("DrawScopeFill")

package app.activity.viewmodel

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the whole of [scope] with [brush], as a background drawn behind content is. */
fun fill(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

/** Fills the circle that fits [scope], centred, with the packed Compose colour [color]. */
fun fillCircle(scope: DrawScope, color: Long) = scope.drawCircle(Color(color.toULong()), scope.size.minDimension / 2)

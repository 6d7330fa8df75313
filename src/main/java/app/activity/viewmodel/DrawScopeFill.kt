@file:JvmName("DrawScopeFill")

package app.activity.viewmodel

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the whole of [scope] with [brush], as a background drawn behind content is. */
fun fill(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

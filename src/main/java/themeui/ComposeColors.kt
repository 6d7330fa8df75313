@file:JvmName("ComposeColors")

package themeui

import androidx.compose.ui.graphics.Color

/** The packed value of Compose's black. */
@JvmField
val black: Long = Color.Black.value.toLong()

/** The Compose colour of the packed [value], boxed as Compose's lambdas hand colours on. */
fun box(value: Long): Any = Color(value.toULong())

/** The packed value of Compose's white. */
@JvmField
val white: Long = Color.White.value.toLong()

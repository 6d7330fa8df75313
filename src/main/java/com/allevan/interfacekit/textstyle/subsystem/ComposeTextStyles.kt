@file:JvmName("ComposeTextStyles")

package com.allevan.interfacekit.textstyle.subsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/** A Compose text style of [fontSize] in [fontFamily], the rest as the default style. */
@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, fontFamily: FontFamily): TextStyle =
    TextStyle(fontSize = fontSize, fontFamily = fontFamily)

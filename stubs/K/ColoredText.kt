// Part of the stand-in for Compose Material's Text (K.T_2): the text drawn by Compose foundation's
// BasicText in the style, coloured [color] (a packed Compose colour).
package K

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun ColoredText(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    BasicText(text, modifier, style.copy(color = Color(color.toULong())))
}

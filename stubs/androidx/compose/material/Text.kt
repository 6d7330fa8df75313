// Stands for Compose Material's Text (not served): the text, drawn by Compose foundation's
// BasicText.
package androidx.compose.material

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Text(text: String, modifier: Modifier = Modifier) {
    BasicText(text, modifier)
}

/*
 * Draws one fixed label over the whole screen: the Box fills the screen, insets for the status bar
 * and aligns its only child to the top end.
 */
@file:JvmName("DraftBadgeKt")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The badge that marks draft content: "DRAFT" at the top end of the screen, below the status bar. */
@Composable
fun DraftBadge() {
    Box(Modifier.fillMaxSize().statusBarsPadding(), contentAlignment = Alignment.TopEnd) {
        // The outer padding keeps the badge off the edges, and the background goes before the
        // inner padding so the red rounded shape includes it.
        BasicText(
            "DRAFT",
            Modifier
                .padding(8.dp)
                .background(Color(0xFFC62828), RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )
    }
}

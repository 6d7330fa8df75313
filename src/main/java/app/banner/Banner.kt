package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composekit.ImagePainters
import texts.LocalLocalizer
import texts.localize

/**
 * What a banner shows: its title, an optional subtitle and an optional button.
 */
data class BannerState(val title: String, val subtitle: String?, val button: BannerButton?) {
    /** A button with its text and the content image of its icon; a tap runs [onClick]. */
    data class BannerButton(val text: String, val icon: String, val onClick: () -> Unit)
}

/**
 * A banner: the localized title, subtitle and button of [state], one above the other.
 */
@Composable
fun Banner(state: BannerState, modifier: Modifier) {
    val localizer = LocalLocalizer.current
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BasicText(localize(localizer, state.title).orEmpty(), style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold))
        state.subtitle?.let { BasicText(localize(localizer, it).orEmpty(), style = TextStyle(fontSize = 14.sp)) }
        state.button?.let { button ->
            Row(
                Modifier.clickable(role = Role.Button, onClick = button.onClick).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(ImagePainters.rememberImagePainter(button.icon), contentDescription = null, modifier = Modifier.size(20.dp))
                BasicText(localize(localizer, button.text).orEmpty(), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium))
            }
        }
    }
}

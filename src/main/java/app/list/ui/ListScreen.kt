package app.list.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.list.initializer.ListMode
import composekit.ImagePainters

/** A row of the list: the item's id, its title and subtitle in the locale, its image and its favourite icon with its label. */
class ListRow(
    val itemId: Any,
    val title: String,
    val subtitle: String?,
    val image: String?,
    val favIcon: String?,
    val favIconDescription: String?,
)

/**
 * The list in its mode: a grid of [ListMode.Grid.columns] cards spaced by 16 (8 between rows), or
 * a table of rows with no spacing. A tap on an item calls [onItemSelected]; a tap on its favourite
 * icon calls [onItemAction].
 */
@Composable
fun ListItems(
    mode: ListMode,
    entries: List<ListRow>,
    onItemAction: (ListRow) -> Unit,
    onItemSelected: (ListRow) -> Unit,
) {
    val spacing = if (mode is ListMode.Grid) 16 else 0
    LazyVerticalGrid(
        GridCells.Fixed(mode.columns.coerceAtLeast(1)),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(spacing.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(if (mode is ListMode.Grid) 8.dp else 0.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        items(entries, key = { it.itemId }) { item ->
            ListItemCell(item, mode, onItemAction, onItemSelected)
        }
    }
}

/** One item: its image (in a grid, or in a table that displays images), title and subtitle, and its favourite icon. */
@Composable
fun ListItemCell(
    item: ListRow,
    mode: ListMode,
    onItemAction: (ListRow) -> Unit,
    onItemSelected: (ListRow) -> Unit,
) {
    val content = Color(Colors.palette.card.content(currentComposer).toULong())
    val showImage = item.image != null && (mode !is ListMode.Table || mode.displayImages)
    Row(
        Modifier.fillMaxWidth().clickable(role = Role.Button) { onItemSelected(item) }.padding(16.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showImage) {
            Image(ImagePainters.rememberImagePainter(item.image), null, Modifier.size(48.dp).padding(end = 12.dp))
        }
        Column(Modifier.weight(1f)) {
            BasicText(item.title, style = TextStyle(color = content, fontSize = 16.sp))
            if (item.subtitle != null) {
                BasicText(item.subtitle, style = TextStyle(color = content, fontSize = 13.sp))
            }
        }
        if (item.favIcon != null) {
            Image(
                ImagePainters.rememberImagePainter(item.favIcon),
                null,
                Modifier.size(24.dp).semantics { contentDescription = item.favIconDescription ?: "" }
                    .clickable(role = Role.Button) { onItemAction(item) },
            )
        }
    }
}

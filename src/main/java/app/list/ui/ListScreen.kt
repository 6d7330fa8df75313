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
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.list.favorites.ListEntry
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.list.initializer.ListMode
import composekit.ImagePainters
import kotlin.jvm.internal.Ref

/**
 * The list in its mode: a grid of [ListMode.Grid.columns] cards spaced by 16 (8 between rows), or
 * a table of rows with no spacing; a widget takes a whole line. A tap on an item calls [onItemSelected] with its id; a tap on its
 * favourite icon calls [onItemAction] with the item.
 */
@Composable
fun ListItems(
    mode: ListMode,
    entries: List<ListEntry>,
    gridState: LazyGridState,
    onItemAction: (ListEntry.ListItem) -> Unit,
    onItemSelected: (Any) -> Unit,
) {
    val spacing = if (mode is ListMode.Grid) 16 else 0
    ScrollToTopOnChange(gridState, entries)
    LazyVerticalGrid(
        GridCells.Fixed(mode.columns.coerceAtLeast(1)),
        Modifier.fillMaxSize(),
        gridState,
        contentPadding = PaddingValues(spacing.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(if (mode is ListMode.Grid) 8.dp else 0.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        items(
            entries,
            key = { if (it is ListEntry.ListItem) it.itemId else "widget" + (it as ListEntry.WidgetItem).widgetId },
            span = { if (it is ListEntry.WidgetItem) GridItemSpan(maxLineSpan) else GridItemSpan(1) },
        ) { entry ->
            if (entry is ListEntry.ListItem) {
                ListItemCell(entry, mode, onItemAction, onItemSelected)
            } else {
                val widget = (entry as ListEntry.WidgetItem).widget
                // Taken as it is: a Kotlin cast to a function type checks the arity, which a composable
                // lambda (a Function2 first) fails.
                val generate: Function3<Modifier, Composer, Int, Any?> = widget.generateComposable
                generate(Modifier.padding(top = widget.topPadding.dp, bottom = widget.bottomPadding.dp), currentComposer, 0)
            }
        }
    }
}

/**
 * Keeps the grid at its top when its entries change while it shows its top: the grid otherwise
 * keeps its first row in place, so rows coming back above it would stay out of sight. With each
 * change of the entries, one effect follows whether the grid shows its top (the reading before the
 * change, then the one after) and the other scrolls back when it showed its top and no longer does.
 */
@Composable
fun ScrollToTopOnChange(gridState: LazyGridState, entries: List<ListEntry>) {
    val atTopState = rememberSaveable { mutableStateOf(false) }
    val lastTopState = Ref.BooleanRef().apply { element = !gridState.canScrollBackward }
    LaunchedEffect(entries) { ScrollToTopWhenInsertAtTop(gridState, atTopState, lastTopState).run() }
    LaunchedEffect(entries) { ScrollToTopWhenReady(lastTopState, atTopState, gridState).run() }
}

/**
 * One item: its image (in a grid, or in a table that displays images), title and subtitle, and its favourite icon; the
 * item's tap ([ItemClickHandler]) hands its id on, its icon's tap ([ItemClickAction]) the item.
 */
@Composable
fun ListItemCell(
    item: ListEntry.ListItem,
    mode: ListMode,
    onItemAction: (ListEntry.ListItem) -> Unit,
    onItemSelected: (Any) -> Unit,
) {
    val content = Color(Colors.palette.card.content(currentComposer).toULong())
    val showImage = item.image != null && (mode !is ListMode.Table || mode.displayImages)
    Row(
        Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = remember(item, onItemSelected) { ItemClickHandler(onItemSelected, item, 0) }.asAction())
            .padding(16.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showImage) {
            Image(ImagePainters.rememberImagePainter(item.image), null, Modifier.size(48.dp).padding(end = 12.dp))
        }
        Column(Modifier.weight(1f)) {
            BasicText(item.title ?: "", style = TextStyle(color = content, fontSize = 16.sp))
            if (item.subtitle != null) {
                BasicText(item.subtitle, style = TextStyle(color = content, fontSize = 13.sp))
            }
        }
        if (item.favIcon != null) {
            Image(
                ImagePainters.rememberImagePainter(item.favIcon),
                null,
                Modifier.size(24.dp).semantics { contentDescription = item.favIconDescription ?: "" }
                    .clickable(role = Role.Button, onClick = remember(item, onItemAction) { ItemClickAction(onItemAction, item) }.asAction()),
            )
        }
    }
}

/** A click lambda of the list's cells as the click action it is (its result is only a Unit). */
@Suppress("UNCHECKED_CAST")
private fun Function0<*>.asAction(): () -> Unit = this as () -> Unit

/*
 * Lays out a card collection in Compose. The entry composable turns the params into a remembered
 * state, with card sizes taken from the screen width, and builds a remembered tap action; it hands
 * both to the collection layout. That layout shows the localized title over a row of cards that
 * scrolls sideways. A card is clickable only when its item has a tap route, and its tap passes
 * that route and its analytics to the shared action.
 */
package app.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.widgets.initializer.CardCollectionItemStyle
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters
import composekit.ImagePainters
import metrics.MetricsListener
import texts.LocalLocalizer
import texts.localize

/**
 * Serves as the row's edge padding, the gap between cards and the title's indent, so card widths
 * subtract it to fit the screen.
 */
private val cardSpacing = 16.dp

/**
 * The card collection: its items as cards sized by their style, whose taps open the item's route
 * from [origin] and are tracked as link taps of the screen [screenName].
 */
@Composable
fun CardCollectionWidget(
    router: RouteNavigator,
    tracker: MetricsListener,
    screenName: String,
    parameters: CardCollectionWidgetParameters,
    origin: Fragment,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    // Width left for cards in pixels: the screen width less one spacing on each side. At 360dp and
    // density 2 this is (360 - 32) * 2 = 656 px.
    val widthPx = with(density) { (LocalConfiguration.current.screenWidthDp.dp - cardSpacing * 2).toPx() }
    val spacingPx = with(density) { cardSpacing.toPx() }
    // Card sizes are rebuilt only when the params or the width change, for instance when rotation
    // changes the screen width.
    val state = remember(parameters, widthPx) {
        CardCollectionState(parameters.title, parameters.items.mapTo(ArrayList()) { item ->
            val size = when (item.style.type) {
                // Two small cards and one gap fill the width: with 656 px and a 32 px gap, each is
                // (656 - 32) / 2 = 312 px square.
                CardCollectionItemStyle.small -> CardSize((widthPx - spacingPx) / 2, (widthPx - spacingPx) / 2)
                // A large card spans the whole width at half that height, 656 by 328 px in the
                // same example.
                CardCollectionItemStyle.large -> CardSize(widthPx, widthPx / 2)
            }
            CardItemState(item.style, size, item.label, item.accessibilityLabel, item.onTap, item.analytics)
        })
    }
    // Kept across recompositions until the router, origin, tracker or screen name change, so every
    // card shares one action.
    val onLinkTap = remember(router, origin, tracker, screenName) { CardCollectionLinkTapAction(router, origin, tracker, screenName) }
    @Suppress("UNCHECKED_CAST")
    CardCollection(state, onLinkTap as (String, CardCollectionWidgetParameters.Analytics) -> Unit, modifier)
}

/** The collection's title, when it has one, over a row of its cards that scrolls sideways. */
@Composable
fun CardCollection(
    state: CardCollectionState,
    onLinkTap: (String, CardCollectionWidgetParameters.Analytics) -> Unit,
    modifier: Modifier,
) {
    val content = Color(Colors.palette.card.content(currentComposer).toULong())
    Column(modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val title = localize(LocalLocalizer.current, state.title)
        if (title != null) {
            BasicText(title, Modifier.padding(horizontal = cardSpacing), style = TextStyle(color = content, fontSize = 20.sp))
        }
        // The padding comes after horizontalScroll, so it sits inside the scrolled content and the
        // edge spacing scrolls with the cards.
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = cardSpacing),
            horizontalArrangement = Arrangement.spacedBy(cardSpacing),
        ) {
            for (item in state.items) {
                CardItem(item as CardItemState, onLinkTap)
            }
        }
    }
}

/**
 * One card: its background image, its icon and its label on the cards' colour; a card with a route
 * is a button announced by its accessibility label, which hands its route and analytics to
 * [onLinkTap].
 */
@Composable
fun CardItem(state: CardItemState, onLinkTap: (String, CardCollectionWidgetParameters.Analytics) -> Unit) {
    val colors = Colors.palette.card
    val background = Color(colors.background(currentComposer).toULong())
    val content = Color(colors.content(currentComposer).toULong())
    val localizer = LocalLocalizer.current
    val description = localize(localizer, state.accessibilityLabel) ?: ""
    // The state's pixel size is turned back into dp with the current density, so the card covers
    // exactly the pixels computed from the screen width.
    val size = with(LocalDensity.current) { Modifier.size(state.size.widthPx.toDp(), state.size.heightPx.toDp()) }
    // Clipping before the background rounds its corners, and the clickable added after it also
    // lies inside the clip.
    var modifier = size.clip(RoundedCornerShape(12.dp)).background(background)
    if (state.onTap != null) {
        // A card with no tap route gets no click handler and no button role. The handler is
        // remembered per state and action.
        val onTap = remember(state, onLinkTap) { CardCollectionLinkTapHandler(onLinkTap, state) }
        @Suppress("UNCHECKED_CAST")
        modifier = modifier.clickable(role = Role.Button, onClick = onTap as () -> Unit)
    }
    Box(modifier.semantics { contentDescription = description }) {
        val backgroundImage = state.style.backgroundImage
        if (backgroundImage != null) {
            // The background image fills the card and is cropped to keep its aspect ratio; a style
            // without one shows only the background colour.
            Image(ImagePainters.rememberImagePainter(backgroundImage), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // The icon sits above the label, pinned to the card's bottom-left corner 12dp in from its
        // edges.
        Column(Modifier.align(Alignment.BottomStart).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val icon = state.style.icon
            if (icon != null) {
                Image(ImagePainters.rememberImagePainter(icon), null, Modifier.size(32.dp))
            }
            val label = localize(localizer, state.label)
            if (label != null) {
                BasicText(label, style = TextStyle(color = content, fontSize = 16.sp))
            }
        }
    }
}

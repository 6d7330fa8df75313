package app.widgets2

import androidx.fragment.app.Fragment
import app.lists.ListRowsAdapter
import app.performers3.PerformersViewModel.Item
import app.ui3.ColoredDividerItem
import com.allevan.interfacekit.favorites.FavoriteIcons
import schedule.MyScheduleFilter

/**
 * The rows of the performers list: a performer's name and subtitle, preceded by its position when
 * [linkType] (the list shows the index), with the follow or unfollow button when [favoriteIcons]
 * are given (a tap adds it to or removes it from the user's performers, [listDisplay]); a tap on
 * the row hands it to [callbacks]. A widget group shows its widgets, as the screen [screenKey]'s.
 * The [separatorStyle] is drawn between the rows by the list.
 */
class PerformersListAdapter(
    analytics: Fragment,
    screenKey: String,
    private val linkType: Boolean,
    favoriteIcons: FavoriteIcons?,
    separatorStyle: ColoredDividerItem,
    listDisplay: MyScheduleFilter<String>,
    private val callbacks: (Item.PerformerRow) -> Unit,
) : ListRowsAdapter<Item>(analytics, screenKey, favoriteIcons, listDisplay, { (it as? Item.PerformerRow)?.id }) {

    override fun widgets(item: Item) = (item as? Item.WidgetGroup)?.widgets

    override fun texts(item: Item, position: Int): List<Pair<String, Float>> {
        val row = item as Item.PerformerRow
        val index = currentList.take(position).count { it is Item.PerformerRow } + 1
        return listOfNotNull((if (linkType) "$index. ${row.name}" else row.name) to 17f, row.subtitle?.let { it to 14f })
    }

    override fun id(item: Item): Any = (item as Item.PerformerRow).id

    override fun isFavorite(item: Item) = (item as Item.PerformerRow).isFavorite

    override fun onTap(item: Item, position: Int) = callbacks(item as Item.PerformerRow)
}

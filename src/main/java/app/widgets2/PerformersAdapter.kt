package app.widgets2

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import app.lists.ListRowsAdapter
import app.ui3.ColoredDividerItem
import com.allevan.interfacekit.favorites.FavoriteIcons
import schedule.MyScheduleFilter

/**
 * The rows of the performers list: a performer's card, its name and subtitle, preceded by its
 * position when [linkType] (the list shows the index), with the follow or unfollow button when
 * [favoriteIcons] are given (a tap adds it to or removes it from the user's performers,
 * [favoritesController], and tracks it as the screen [screenName]'s); a tap on the card hands it to
 * [itemClickListener]. A widget collection shows its widgets. The [separatorStyle] is drawn between
 * the rows by the list.
 */
class PerformersAdapter(
    analytics: Fragment,
    screenKey: String,
    private val linkType: Boolean,
    favoriteIcons: FavoriteIcons?,
    separatorStyle: ColoredDividerItem,
    listDisplay: MyScheduleFilter<String>,
    callbacks: (HomeListItem.CardItem) -> Unit,
) : ListRowsAdapter<HomeListItem>(
    analytics,
    screenKey,
    favoriteIcons,
    listDisplay,
    @Suppress("UNCHECKED_CAST") (WidgetDiffCallback() as DiffUtil.ItemCallback<HomeListItem>),
) {
    @JvmField
    val screenName: String = screenKey

    @JvmField
    val favoritesController: MyScheduleFilter<String> = listDisplay

    @JvmField
    val itemClickListener: (HomeListItem.CardItem) -> Unit = callbacks

    /** A card's row, which its follow button's action reaches the adapter through. */
    inner class ItemHolder(row: LinearLayout) : RowHolder(row) {
        @JvmField
        val adapter: PerformersAdapter = this@PerformersAdapter
    }

    override fun widgets(item: HomeListItem) = (item as? HomeListItem.WidgetCollectionItem)?.widgets

    override fun texts(item: HomeListItem, position: Int): List<Pair<String, Float>> {
        val card = item as HomeListItem.CardItem
        val index = currentList.take(position).count { it is HomeListItem.CardItem } + 1
        return listOfNotNull((if (linkType) "$index. ${card.name}" else card.name) to 17f, card.subtitle?.let { it to 14f })
    }

    override fun id(item: HomeListItem): Any = (item as HomeListItem.CardItem).itemId

    override fun isFavorite(item: HomeListItem) = (item as HomeListItem.CardItem).isFavorite == true

    override fun rowHolder(row: LinearLayout): RowHolder = ItemHolder(row)

    @Suppress("UNCHECKED_CAST")
    override fun rowClick(item: HomeListItem, position: Int) = CardTapHandler(this, item as HomeListItem.CardItem) as (View) -> Unit

    @Suppress("UNCHECKED_CAST")
    override fun favoriteClick(holder: RowHolder, item: HomeListItem, isFavorite: Boolean) =
        ItemActionHandler(0, holder, item) as (View) -> Unit
}

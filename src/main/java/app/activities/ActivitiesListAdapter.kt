package app.activities

import androidx.fragment.app.Fragment
import app.lists.ListRowsAdapter
import app.ui3.ColoredDividerItem
import com.allevan.interfacekit.favorites.FavoriteIcons
import schedule.MyScheduleFilter

/**
 * The rows of the activities list: an activity's name, subtitle and tags, with the add or remove
 * button of the user's activities when [favoriteIcons] are given (a tap adds it to or removes it
 * from [favorites]); a tap on the row hands it to [onTap]. A widget group shows its widgets, as
 * the screen [screenName]'s. The details switch ([enabled]) and the [separator] (which the list
 * draws between its rows) are taken as the screen gives them.
 */
class ActivitiesListAdapter(
    fragment: Fragment,
    screenName: String,
    enabled: Boolean?,
    favoriteIcons: FavoriteIcons?,
    separator: ColoredDividerItem,
    favorites: MyScheduleFilter<Long>,
    private val onTap: (Int, ActivityListItem.ActivityRow) -> Unit,
) : ListRowsAdapter<ActivityListItem>(fragment, screenName, favoriteIcons, favorites, { (it as? ActivityListItem.ActivityRow)?.id }) {

    override fun widgets(item: ActivityListItem) = (item as? ActivityListItem.WidgetGroup)?.widgets

    override fun texts(item: ActivityListItem, position: Int): List<Pair<String, Float>> {
        val row = item as ActivityListItem.ActivityRow
        return listOfNotNull(row.name to 17f, row.subtitle?.let { it to 14f }, row.tags.takeIf { it.isNotEmpty() }?.let { it to 12f })
    }

    override fun id(item: ActivityListItem): Any = (item as ActivityListItem.ActivityRow).id

    override fun isFavorite(item: ActivityListItem) = (item as ActivityListItem.ActivityRow).isFavorite

    override fun onTap(item: ActivityListItem, position: Int) = onTap(position, item as ActivityListItem.ActivityRow)
}

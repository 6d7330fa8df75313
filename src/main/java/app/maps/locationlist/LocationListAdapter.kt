package app.maps.locationlist

import androidx.fragment.app.Fragment
import app.lists.ListRowsAdapter
import com.allevan.interfacekit.favorites.FavoriteIcons
import listitems.LocationListItems
import schedule.MyScheduleFilter

/**
 * The rows of the locations list: a location's name and subtitle, with the save or remove button
 * of the user's locations when [favoriteIcons] are given (a tap saves it to or removes it from
 * [favorites]); a tap on the row hands it to [onTap]. A widget section shows its widgets, as the
 * screen [screenName]'s.
 */
class LocationListAdapter(
    fragment: Fragment,
    screenName: String,
    favoriteIcons: FavoriteIcons?,
    favorites: MyScheduleFilter<String>,
    private val onTap: (LocationListItems.LocationItem) -> Unit,
) : ListRowsAdapter<LocationListItems>(fragment, screenName, favoriteIcons, favorites, { (it as? LocationListItems.LocationItem)?.id }) {

    override fun widgets(item: LocationListItems) = (item as? LocationListItems.LocationSection)?.widgets

    override fun texts(item: LocationListItems, position: Int): List<Pair<String, Float>> {
        val row = item as LocationListItems.LocationItem
        return listOfNotNull(row.name to 17f, row.subtitle?.let { it to 14f })
    }

    override fun id(item: LocationListItems): Any = (item as LocationListItems.LocationItem).id

    override fun isFavorite(item: LocationListItems) = (item as LocationListItems.LocationItem).isFavorite

    override fun onTap(item: LocationListItems, position: Int) = onTap(item as LocationListItems.LocationItem)
}

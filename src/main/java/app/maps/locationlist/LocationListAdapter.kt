package app.maps.locationlist

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.allevan.interfacekit.favorites.FavoriteIcons
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import items.Identifiable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import listitems.LocationListItems
import schedule.MyScheduleFilter
import viewholders.ItemViewHolder

/**
 * The rows of the locations list: a location's name and subtitle, with the save or remove button
 * of the user's locations when [favoriteIcons] are given (a tap saves it to or removes it from
 * [favorites]); a tap on the row hands it to [onTap]. A widget section shows its widgets, as the
 * screen [screenName]'s.
 */
class LocationListAdapter(
    private val fragment: Fragment,
    private val screenName: String,
    private val favoriteIcons: FavoriteIcons?,
    private val favorites: MyScheduleFilter<String>,
    private val onTap: (LocationListItems.LocationItem) -> Unit,
) : ListAdapter<LocationListItems, ItemViewHolder>(Diff) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is LocationListItems.LocationSection) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        if (viewType == 1) {
            SectionHolder(WidgetCollectionView(parent.context, null).apply {
                layoutManager = LinearLayoutManager(parent.context)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            RowHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 32, 48, 32)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is LocationListItems.LocationItem -> (holder as RowHolder).bind(item)
            is LocationListItems.LocationSection -> (holder as SectionHolder).bind(item)
        }
    }

    private inner class RowHolder(private val row: LinearLayout) : ItemViewHolder(row) {
        fun bind(item: LocationListItems.LocationItem) {
            row.removeAllViews()
            fun text(value: String, size: Float) = TextView(row.context).apply { text = value; textSize = size }.also(row::addView)
            text(item.name, 17f)
            item.subtitle?.let { text(it, 14f) }
            favoriteIcons?.let { icons ->
                val icon = icons.forState(item.isFavorite)
                text(icon.accessibilityLabel, 14f).apply {
                    contentDescription = icon.accessibilityLabel
                    setOnClickListener {
                        val kept = object : Identifiable { override val itemId: Any = item.id }
                        if (item.isFavorite) favorites.remove(kept) else favorites.add(kept)
                    }
                }
            }
            row.setOnClickListener { onTap(item) }
        }
    }

    private inner class SectionHolder(private val view: WidgetCollectionView) : ItemViewHolder(view) {
        private var job: Job? = null

        fun bind(section: LocationListItems.LocationSection) {
            job?.cancel()
            job = view.createItemsFlow(widgetItems = section.widgets, origin = fragment, screenName = screenName)
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }

    private object Diff : DiffUtil.ItemCallback<LocationListItems>() {
        override fun areItemsTheSame(oldItem: LocationListItems, newItem: LocationListItems): Boolean =
            if (oldItem is LocationListItems.LocationItem && newItem is LocationListItems.LocationItem) oldItem.id == newItem.id else oldItem == newItem

        override fun areContentsTheSame(oldItem: LocationListItems, newItem: LocationListItems): Boolean = oldItem == newItem
    }
}

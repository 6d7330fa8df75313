package app.activities

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.ui3.ColoredDividerItem
import com.allevan.interfacekit.favorites.FavoriteIcons
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import items.Identifiable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import schedule.MyScheduleFilter
import viewholders.ItemViewHolder

/**
 * The rows of the activities list: an activity's name, subtitle and tags, with the add or remove
 * button of the user's activities when [favoriteIcons] are given (a tap adds it to or removes it
 * from [favorites]); a tap on the row hands it to [onTap]. A widget group shows its widgets, as
 * the screen [screenName]'s. The details switch ([enabled]) and the [separator] (which the list
 * draws between its rows) are taken as the screen gives them.
 */
class ActivitiesListAdapter(
    private val fragment: Fragment,
    private val screenName: String,
    enabled: Boolean?,
    private val favoriteIcons: FavoriteIcons?,
    separator: ColoredDividerItem,
    private val favorites: MyScheduleFilter<Long>,
    private val onTap: (Int, ActivityListItem.ActivityRow) -> Unit,
) : ListAdapter<ActivityListItem, ItemViewHolder>(Diff) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is ActivityListItem.WidgetGroup) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        if (viewType == 1) {
            WidgetGroupHolder(WidgetCollectionView(parent.context, null).apply {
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
            is ActivityListItem.ActivityRow -> (holder as RowHolder).bind(item, position)
            is ActivityListItem.WidgetGroup -> (holder as WidgetGroupHolder).bind(item)
        }
    }

    private inner class RowHolder(private val row: LinearLayout) : ItemViewHolder(row) {
        fun bind(item: ActivityListItem.ActivityRow, position: Int) {
            row.removeAllViews()
            fun text(value: String, size: Float) = TextView(row.context).apply { text = value; textSize = size }.also(row::addView)
            text(item.name, 17f)
            item.subtitle?.let { text(it, 14f) }
            if (item.tags.isNotEmpty()) text(item.tags, 12f)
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
            row.setOnClickListener { onTap(position, item) }
        }
    }

    private inner class WidgetGroupHolder(private val view: WidgetCollectionView) : ItemViewHolder(view) {
        private var job: Job? = null

        fun bind(group: ActivityListItem.WidgetGroup) {
            job?.cancel()
            job = view.createItemsFlow(widgetItems = group.widgets, origin = fragment, screenName = screenName)
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }

    private object Diff : DiffUtil.ItemCallback<ActivityListItem>() {
        override fun areItemsTheSame(oldItem: ActivityListItem, newItem: ActivityListItem): Boolean =
            if (oldItem is ActivityListItem.ActivityRow && newItem is ActivityListItem.ActivityRow) oldItem.id == newItem.id else oldItem == newItem

        override fun areContentsTheSame(oldItem: ActivityListItem, newItem: ActivityListItem): Boolean = oldItem == newItem
    }
}

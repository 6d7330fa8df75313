package app.widgets2

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.performers3.PerformersViewModel.Item
import app.ui3.ColoredDividerItem
import com.allevan.interfacekit.favorites.FavoriteIcons
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import items.Identifiable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import schedule.MyScheduleFilter
import viewholders.ItemViewHolder

/**
 * The rows of the performers list: a performer's name and subtitle, preceded by its position when
 * [linkType] (the list shows the index), with the follow or unfollow button when [favoriteIcons]
 * are given (a tap adds it to or removes it from the user's performers, [listDisplay]); a tap on
 * the row hands it to [callbacks]. A widget group shows its widgets, as the screen [screenKey]'s.
 * The [separatorStyle] is drawn between the rows by the list.
 */
class PerformersListAdapter(
    private val analytics: Fragment,
    private val screenKey: String,
    private val linkType: Boolean,
    private val favoriteIcons: FavoriteIcons?,
    separatorStyle: ColoredDividerItem,
    private val listDisplay: MyScheduleFilter<String>,
    private val callbacks: (Item.PerformerRow) -> Unit,
) : ListAdapter<Item, ItemViewHolder>(Diff) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is Item.WidgetGroup) 1 else 0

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
            is Item.PerformerRow -> (holder as RowHolder).bind(item, currentList.take(position).count { it is Item.PerformerRow } + 1)
            is Item.WidgetGroup -> (holder as WidgetGroupHolder).bind(item)
        }
    }

    private inner class RowHolder(private val row: LinearLayout) : ItemViewHolder(row) {
        fun bind(item: Item.PerformerRow, index: Int) {
            row.removeAllViews()
            fun text(value: String, size: Float) = TextView(row.context).apply { text = value; textSize = size }.also(row::addView)
            text(if (linkType) "$index. ${item.name}" else item.name, 17f)
            item.subtitle?.let { text(it, 14f) }
            favoriteIcons?.let { icons ->
                val icon = icons.forState(item.isFavorite)
                text(icon.accessibilityLabel, 14f).apply {
                    contentDescription = icon.accessibilityLabel
                    setOnClickListener {
                        val kept = object : Identifiable { override val itemId: Any = item.id }
                        if (item.isFavorite) listDisplay.remove(kept) else listDisplay.add(kept)
                    }
                }
            }
            row.setOnClickListener { callbacks(item) }
        }
    }

    private inner class WidgetGroupHolder(private val view: WidgetCollectionView) : ItemViewHolder(view) {
        private var job: Job? = null

        fun bind(group: Item.WidgetGroup) {
            job?.cancel()
            job = view.createItemsFlow(widgetItems = group.widgets, origin = analytics, screenName = screenKey)
                .launchIn(analytics.viewLifecycleOwner.lifecycleScope)
        }
    }

    private object Diff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            if (oldItem is Item.PerformerRow && newItem is Item.PerformerRow) oldItem.id == newItem.id else oldItem == newItem

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}

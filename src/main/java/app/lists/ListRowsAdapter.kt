package app.lists

import android.view.View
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
import schedule.MyScheduleFilter
import viewholders.ItemViewHolder

/**
 * The rows of a list screen: each item's [texts] (with their text sizes), with the add or remove
 * button of the user's kept items when [favoriteIcons] are given (a tap adds the item to or removes
 * it from [favorites]); a tap on the row hands it to [onTap]. An item that has [widgets] shows them,
 * as the screen [screenName]'s. Rows are the same item when [diff] says so (by default, when
 * [idOf] gives them the same id).
 */
abstract class ListRowsAdapter<T : Any>(
    private val fragment: Fragment,
    private val screenName: String,
    private val favoriteIcons: FavoriteIcons?,
    private val favorites: MyScheduleFilter<*>,
    diff: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, ItemViewHolder>(diff) {
    constructor(fragment: Fragment, screenName: String, favoriteIcons: FavoriteIcons?, favorites: MyScheduleFilter<*>, idOf: (T) -> Any?) :
        this(fragment, screenName, favoriteIcons, favorites, Diff(idOf))

    /** The widgets an item shows in place of a row, or null for a row. */
    abstract fun widgets(item: T): List<WidgetCollectionView.WidgetItem>?

    abstract fun texts(item: T, position: Int): List<Pair<String, Float>>

    abstract fun id(item: T): Any

    abstract fun isFavorite(item: T): Boolean

    open fun onTap(item: T, position: Int) = Unit

    /** What a tap on [item]'s row does: hands it to [onTap]. */
    open fun rowClick(item: T, position: Int): (View) -> Unit = { onTap(item, position) }

    /** What a tap on the add or remove button of [item]'s row [holder] does. */
    open fun favoriteClick(holder: RowHolder, item: T, isFavorite: Boolean): (View) -> Unit = {
        val kept = object : Identifiable { override val itemId: Any = id(item) }
        if (isFavorite) favorites.remove(kept) else favorites.add(kept)
    }

    /** The holder of a row that [row] shows. */
    open fun rowHolder(row: LinearLayout): RowHolder = RowHolder(row)

    override fun getItemViewType(position: Int): Int = if (widgets(getItem(position)) != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        if (viewType == 1) {
            WidgetGroupHolder(WidgetCollectionView(parent.context, null).apply {
                layoutManager = LinearLayoutManager(parent.context)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            rowHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 32, 48, 32)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val widgets = widgets(item)
        if (widgets != null) (holder as ListRowsAdapter<T>.WidgetGroupHolder).bind(widgets) else (holder as ListRowsAdapter<T>.RowHolder).bind(item, position)
    }

    open inner class RowHolder(private val row: LinearLayout) : ItemViewHolder(row) {
        fun bind(item: T, position: Int) {
            row.removeAllViews()
            fun text(value: String, size: Float) = TextView(row.context).apply { text = value; textSize = size }.also(row::addView)
            texts(item, position).forEach { (value, size) -> text(value, size) }
            favoriteIcons?.let { icons ->
                val isFavorite = isFavorite(item)
                val icon = icons.forState(isFavorite)
                text(icon.accessibilityLabel, 14f).apply {
                    contentDescription = icon.accessibilityLabel
                    setOnClickListener(favoriteClick(this@RowHolder, item, isFavorite))
                }
            }
            row.setOnClickListener(rowClick(item, position))
        }
    }

    private inner class WidgetGroupHolder(private val view: WidgetCollectionView) : ItemViewHolder(view) {
        private var job: Job? = null

        fun bind(widgets: List<WidgetCollectionView.WidgetItem>) {
            job?.cancel()
            job = view.createItemsFlow(widgetItems = widgets, origin = fragment, screenName = screenName)
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }

    private class Diff<T : Any>(private val idOf: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            val id = idOf(oldItem)
            return if (id != null && idOf(newItem) != null) id == idOf(newItem) else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}

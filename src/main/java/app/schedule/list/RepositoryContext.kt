/*
 * A RecyclerView list adapter that builds each row's views in code, chooses one of three layouts
 * from the item's class, and diffs submitted lists with ScheduleItemDiffCallback. Each bind
 * rebuilds an item row's text column and its trailing button, so a recycled row keeps none of
 * another item's views or listeners. Taps reach the constructor's callbacks through debounced
 * listeners.
 */
package app.schedule.list

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar
import filtering.FilteringModel
import java.time.ZonedDateTime
import viewutils.setOnClickListenerWithDebounce

/**
 * The rows of the schedule's list: a schedule item (its time, title and stage, with the button
 * that adds it to or removes it from the user's schedule when [favoritesEditing] gives one), a
 * day's header, and the button to the next day. A tap on an item hands its id to
 * [onDetailClick], on its button the item to [onAddClick], on the next day's button its date to
 * [onNextClick].
 */
class RepositoryContext(
    private val favoritesEditing: FavoritesEditing?,
    private val localize: (String) -> String,
    @JvmField val onAddClick: (ScheduleListItem.ScheduleItem2) -> Unit,
    @JvmField val onDetailClick: (Long) -> Unit,
    private val onNextClick: (ZonedDateTime) -> Unit,
) : ListAdapter<ScheduleListItem, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (ScheduleItemDiffCallback.INSTANCE as DiffUtil.ItemCallback<ScheduleListItem>),
) {

    /**
     * Schedule items map to ITEM and next-date buttons to NEXT; any other item, headers included,
     * gets HEADER, which becomes a TextView.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ScheduleListItem.ScheduleItem2 -> ITEM
        is ScheduleListItem.NextDateButton -> NEXT
        else -> HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = when (viewType) {
            // An item row starts with only an empty vertical column weighted 1, so it takes the
            // width that the button bindItem may add does not use.
            ITEM -> LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(48, 24, 48, 24)
                addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            NEXT -> Button(context)
            else -> TextView(context).apply { setPadding(48, 24, 48, 8); textSize = 15f }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder's view is cast to the class onCreateViewHolder made for the same view type,
        // so both whens must stay in step.
        when (val item = getItem(position)) {
            is ScheduleListItem.ScheduleItem2 -> bindItem(holder.itemView as LinearLayout, item)
            is ScheduleListItem.NextDateButton -> (holder.itemView as Button).apply {
                text = item.label
                setOnClickListenerWithDebounce(1000) { onNextClick(item.nextDate) }
            }
            is ScheduleListItem.HeaderItem -> (holder.itemView as TextView).text = item.label
            else -> Unit
        }
    }

    private fun bindItem(row: LinearLayout, item: ScheduleListItem.ScheduleItem2) {
        val texts = row.getChildAt(0) as LinearLayout
        // Emptied before refilling, since the row may have shown another item.
        texts.removeAllViews()
        fun text(value: String, size: Float) = texts.addView(TextView(row.context).apply { text = value; textSize = size })
        // An empty formatted time adds no line; the name always adds one, and the stage only when
        // it is present.
        if (item.formattedTime.isNotEmpty()) text(item.formattedTime, 13f)
        text(item.name, 16f)
        item.stageLabel?.let { text(it, 13f) }
        // Drops everything after the column, such as a button from an earlier bind, so the row
        // ends with at most one button.
        while (row.childCount > 1) row.removeViewAt(1)
        favoritesEditing?.let { editing ->
            val icon = if (item.isInMySchedule) editing.remove else editing.add
            row.addView(TextView(row.context).apply {
                text = localize(icon.accessibilityLabel)
                contentDescription = text
                textSize = 14f
                setPadding(24, 16, 0, 16)
                @Suppress("UNCHECKED_CAST") setOnClickListenerWithDebounce(1000, ScheduleAddClickHandler(this@RepositoryContext, item) as (View) -> Any?)
            })
        }
        @Suppress("UNCHECKED_CAST") row.setOnClickListenerWithDebounce(1000, ScheduleDetailClickHandler(this, item) as (View) -> Any?)
    }

    private companion object {
        /**
         * View type ids returned by getItemViewType; they must stay distinct.
         */
        const val ITEM = 0
        const val HEADER = 1
        const val NEXT = 2
    }
}

/** Shows the chips of the filtering bar's model [filter]. */
fun FilteringBar.update(filter: FilteringModel) = bindFilters(filter.chips)

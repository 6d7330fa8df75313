/*
 * A ListAdapter whose submitted list mixes DateHeader and NotificationItem values. Diff matches
 * the rows between lists, getItemViewType picks a layout per row, and onBindViewHolder fills each
 * row's views. load() must run before the first bind, because binding reads the formatters it sets
 * and an unset lateinit throws. A notification's time is kept as ISO offset text and parsed on
 * every bind.
 */
package inbox.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.R
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The inbox's list: a header for each local day in [zoneId], then that day's notifications, each
 * with its local time, title and message; a notification with a callback opens on a tap.
 */
class InboxAdapter(private val zoneId: ZoneId) : ListAdapter<Any, RecyclerView.ViewHolder>(Diff) {

    /**
     * Diff treats two headers as the same row when their dates are equal. ZonedDateTime equality
     * also compares the zone, so the same instant in two zones counts as two rows.
     */
    data class DateHeader(val date: ZonedDateTime)

    /**
     * The date must be ISO-8601 text with an offset; other text throws DateTimeParseException when
     * the row is bound.
     */
    data class NotificationItem(
        val id: String,
        val date: String,
        val title: String,
        val message: String?,
        val redirectionCallback: ((String) -> Unit)?,
    )

    /**
     * Set only by load(); a bind before it throws UninitializedPropertyAccessException.
     */
    private lateinit var dayFormatter: DateTimeFormatter
    private lateinit var timeFormatter: DateTimeFormatter

    /** Prepares the day and time formats of the device's locale, in the inbox's zone. */
    fun load() {
        // withZone moves each value into zoneId before formatting. So a notification at 23:30 at
        // offset +00:00 falls under the next day's header for a zone at +02:00.
        dayFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withZone(zoneId)
        timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(zoneId)
    }

    /**
     * Any item that is not a DateHeader gets the notification layout.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is DateHeader) HEADER else NOTIFICATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == HEADER) R.layout.inbox_date_header else R.layout.inbox_notification_item
        // The holder keeps no view references; onBindViewHolder looks the views up by id on each
        // bind.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is DateHeader -> {
                (holder.itemView as TextView).text = dayFormatter.format(item.date)
            }
            is NotificationItem -> {
                // Parsing keeps the text's offset and the formatter shifts it to zoneId, so 10:00
                // at +00:00 shows as 12:00 for a zone at +02:00.
                holder.itemView.requireViewById<TextView>(R.id.inbox_time).text =
                    timeFormatter.format(ZonedDateTime.parse(item.date, DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                holder.itemView.requireViewById<TextView>(R.id.inbox_title).text = item.title
                holder.itemView.requireViewById<TextView>(R.id.inbox_message).apply {
                    text = item.message
                    visibility = if (item.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                val callback = item.redirectionCallback
                holder.itemView.setOnClickListener(callback?.let { { _: View -> it(item.id) } })
                // Setting a null listener leaves isClickable as it was, so this resets a recycled
                // row that had a callback before.
                holder.itemView.isClickable = callback != null
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is DateHeader && newItem is DateHeader -> oldItem.date == newItem.date
            oldItem is NotificationItem && newItem is NotificationItem -> oldItem.id == newItem.id
            else -> false
        }

        /**
         * Notifications compare only date, title and message, leaving the callback out. Headers
         * use data-class equality.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is NotificationItem && newItem is NotificationItem ->
                oldItem.date == newItem.date && oldItem.title == newItem.title && oldItem.message == newItem.message
            else -> oldItem == newItem
        }
    }

    /**
     * Shared by getItemViewType and onCreateViewHolder to pick the layout.
     */
    private companion object {
        const val HEADER = 0
        const val NOTIFICATION = 1
    }
}

package app.schedule.timeline

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PageItemBinding

/** The label of an hour in the header of the schedule's timeline. */
class HourViewHolder(private val page: PageItemBinding) : RecyclerView.ViewHolder(page.root) {
    /** The hour's label view. */
    class Views(val tvLevelName: TextView)

    val binding = Views(page.title)

    /** Lets the label take the width its text needs, as the timeline measures it. */
    fun prepare() {
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT)
        page.image.visibility = View.GONE
    }
}

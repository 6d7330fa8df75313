package app.badges3

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import badgedata.Badge

/**
 * The badges of the collection as cards: each shows the badge's icon and its name, and a tap
 * gives the badge to [onBadgeClick] (through BadgeClickAction).
 */
class BadgeScreen(
    val onBadgeClick: (Badge) -> Unit,
) : RecyclerView.Adapter<BadgeScreen.CardHolder>() {
    var badges: List<Badge> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = badges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder = CardHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val badge = badges[position]
        holder.image.setImageDrawable(badge.icon)
        holder.name.text = badge.name
        val click = BadgeClickAction(this, badge)
        holder.itemView.setOnClickListener { click.invoke(it) }
    }

    class CardHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val image = ImageView(view.context).also(view::addView)
        val name = TextView(view.context).also(view::addView)
    }
}

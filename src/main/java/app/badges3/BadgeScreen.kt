package app.badges3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(CardBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val badge = badges[position]
        holder.bind(badge)
        val click = BadgeClickAction(this, badge)
        holder.itemView.setOnClickListener { click.invoke(it) }
    }

    /** A badge's card ([CardBinding]'s `root` is the card's image, [CardBinding.getRoot] the card). */
    class CardHolder(private val binding: CardBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(badge: Badge) {
            (binding.root as ImageView).setImageDrawable(badge.icon)
            binding.title.text = badge.name
        }
    }
}

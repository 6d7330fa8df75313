package app.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The card collection's cards: a card's view holder and the views of its card that a failed image
 * load makes transparent.
 */
class CardAdapter {
    class ViewHolder(@JvmField val binding: Binding) : RecyclerView.ViewHolder(binding.root)

    /** A card's views: the card itself and the view behind its image. */
    class Binding(
        @JvmField val root: View,
        @JvmField val cardView: View,
        @JvmField val backgroundView: View,
    )
}
